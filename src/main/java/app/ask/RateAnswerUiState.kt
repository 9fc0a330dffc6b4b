/*
 * Holds the chosen rating, submit progress, error text and success flag.
 */
package app.ask

data class RateAnswerUiState(
    val rating: Int,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val submitSuccess: Boolean,
)
