/*
 * Quote state that carries a failure message.
 */
package app.dispatch

data class ErrorResult2(
    val message: String,
) : QuoteState()
