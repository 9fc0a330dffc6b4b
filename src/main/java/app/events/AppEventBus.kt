package app.events

import kotlinx.coroutines.Job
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

    /** The location-sharing job StartupEventHandler kind 0 runs, while it runs. */
    var locationJob: Job? = null

    /** The location sharing's state: [LocationStopped] once its job is stopped. */
    val locationState = MutableStateFlow<Any?>(null)
}
