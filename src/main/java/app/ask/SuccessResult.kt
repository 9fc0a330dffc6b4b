package app.ask

/** Loaded state carrying the fetched items. */
data class SuccessResult(val items: List<AnswerCountRow>) : AnswerCountUiState() {
    /**
     * Prints as "Success" rather than as the class name.
     */
    override fun toString(): String = "Success(items=$items)"
}
