/*
 * Error variant of AsyncState holding one message, printed as Error(message=...).
 */
package app.dispatch

data class ErrorMessage(
    val message: String,
) : AsyncState<Nothing>() {
    override fun toString(): String = "Error(message=$message)"
}
