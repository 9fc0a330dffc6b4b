package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide event bus: the raw SSE events, the typed [AppEvent]s that EventSyncMetadataMapper maps
 * them to, and the state of the SSE connection.
 */
object AppEventBus {
    val rawEvents = MutableSharedFlow<RawSseEvent>()
    val appEvents = MutableSharedFlow<AppEvent>()
    val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Connected)
}
