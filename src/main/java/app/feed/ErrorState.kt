/*
 * Holds an error message as a FeedUiState case whose toString prints Error(message=…).
 */
package app.feed

data class ErrorState(val message: String) : FeedUiState() {
    override fun toString(): String = "Error(message=$message)"
}
