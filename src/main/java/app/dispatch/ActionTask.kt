package app.dispatch

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Zero-argument tasks selected by [kind]; the websocket branch sends a ping and returns [amount].
 */
class ActionTask(
    val target: Any,
    val kind: Int,
    val amount: Long,
) : () -> Any? {
    /**
     * The branch is picked by kind. Kinds 0 and 1 cast target to their own type, and the last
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
            1 -> (target as t1.q0_2).b(amount)
            else -> when (val ws = target as RealWebSocket) {
                else -> {
                    run {
                        val outputKind: WebSocketWriter
                        val failedPing: Int
                        // Flags are read and updated under the socket's lock, but the failure
                        // report and the frame write happen after it is released.
                        synchronized(ws) {
                            // Returning early here skips both the failure and the ping, and the
                            // branch still returns amount.
                            if (ws.y) return@run
                            outputKind = ws.o ?: return@run
                            // failedPing is the count from before the increment, and only when A
                            // was already set. When A was clear it is -1 and a ping is written.
                            failedPing = if (ws.A) ws.z else -1
                            ws.z++
                            ws.A = true
                        }
                        // A ping still awaiting its pong fails the socket.
                        if (failedPing != -1) {
                            // With failedPing 4, the message reports 3 successful ping/pongs.
                            val message = "sent ping but didn't receive pong within ${ws.c}ms (after ${failedPing - 1} successful ping/pongs)"
                            RealWebSocket.j(ws, SocketTimeoutException(message), null, 2)
                        } else {
                            try {
                                val data = cd.k_2.d
                                outputKind.e(9, data)
                            } catch (e: IOException) {
                                RealWebSocket.j(ws, e, null, 2)
                            }
                        }
                    }
                    amount
                }
            }
        }
}
