package app.location

import android.util.Log
import app.config.MobileRuntimeConfigState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * The app-wide location-push scheduler; [kind] selects the loop, 2 being the one the start
 * action launches: while sharing is enabled it sends the last known location once per configured
 * interval.
 */
class PushSchedulerLoop(private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            2 -> while (true) {
                if (LocationPusher.isEnabled()) {
                    try {
                        LocationPusher.pushLocation()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("AppTaskQueue:LocationPush", "location push failed", e)
                    }
                }
                delay((MobileRuntimeConfigState.current()?.locationPushIntervalSeconds ?: 60) * 1000L)
            }
        }
    }
}
