package app.events

/** State of the SSE connection, shown by the status banner. */
sealed interface ConnectionState {
    data object Connected : ConnectionState

    /** No stream: the network is down or the stream was dropped. */
    data object Offline : ConnectionState

    /** The stream failed [attempt] times in a row and is retried after a delay. */
    data class Reconnecting(val attempt: Int) : ConnectionState
}
