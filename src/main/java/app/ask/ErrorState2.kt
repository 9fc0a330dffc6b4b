package app.ask

data class ErrorState2 (val message: String): ListItemsBuilder() {
    /**
     * Prints as "Error(message=...)" instead of the class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
