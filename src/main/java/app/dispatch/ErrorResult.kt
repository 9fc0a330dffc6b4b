/*
 * Error variant of BaseStatusFilter; WalletRoute shows its message as plain text.
 */
package app.dispatch

data class ErrorResult(
    val message: String,
) : BaseStatusFilter() {
    override fun toString(): String = "Error(message=$message)"
}
