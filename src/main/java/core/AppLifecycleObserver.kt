package core

import android.app.Application
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.ask.LifecycleEventMap
import app.events.EventSyncMetadataMapper
import app.events.SseRetryLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Process lifecycle observer: while the app is in the foreground the event stream runs, and when
 * the app goes to the background it is closed.
 */
class AppLifecycleObserver(val application: Application) : LifecycleEventObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var streamJob: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (LifecycleEventMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
            // ON_STOP: the last activity left the screen.
            1 -> {
                streamJob?.cancel()
                streamJob = null
            }
            // ON_START: one stream at a time; a second start keeps the running one.
            2 -> if (streamJob?.isActive != true) {
                streamJob = scope.launch { SseRetryLoop.run(EventSyncMetadataMapper) }
            }
        }
    }
}
