package app.network

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.channels.ReceiveChannel

private class WebSocketTextSender(
    private val frames: ReceiveChannel<String>,
    private val session: DefaultClientWebSocketSession,
) {
    // Sends each queued message as a text frame until the channel is closed
    suspend fun send() {
        // This suspends while the channel is empty and returns once it is closed and drained.
        // Messages go out in queue order.
        for (frame in frames) {
            session.send(Frame.Text(frame))
        }
    }
}
