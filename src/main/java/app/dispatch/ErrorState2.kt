/*
 * Error variant of BaseFilter; WalletRoute shows its message as the PAN form hint.
 */
package app.dispatch

data class ErrorState2(
    val message: String,
) : BaseFilter() {
    override fun toString(): String = "Error(message=$message)"
}
