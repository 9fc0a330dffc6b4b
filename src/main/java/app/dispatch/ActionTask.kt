@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import okhttp3.internal.ws.RealWebSocket

/**
 * Zero-argument tasks selected by [kind]; the websocket branch sends a ping and returns [amount].
 */
class ActionTask(
    val target: Any,
    val kind: Int,
    val amount: Long,
) : () -> Any? {
    /**
     * The branch is picked by kind. Kind 0 casts target to its own type, and the last
     * branch casts it to RealWebSocket, so a kind paired with the wrong target throws
     * ClassCastException.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> when (val vm = target as PayoutViewModel) {
                else -> {
                    // Integer division truncates, so an amount of 12345 is passed as "123" and 99
                    // as "0".
                    vm.onAmountChanged((amount / 100L).toString())
                    Unit
                }
            }
            // Kind 1 called a member of an R8-renamed compose-ui graphics class (t1.q0_2.b(amount))
            // that no app file names; nothing builds this kind, so it does nothing.
            1 -> Unit
            else -> when (val ws = target as RealWebSocket) {
                else -> {
                    // The socket's ping task: a ping still awaiting its pong fails the socket,
                    // otherwise a ping frame is written. The library's own writePingFrame holds it.
                    ws.writePingFrame()
                    amount
                }
            }
        }
}
