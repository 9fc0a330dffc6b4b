package app.dispatch

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched in the background; [kind] selects the body run for [target]:
 * 2 runs the location-push scheduler loop.
 */
class BackgroundTask(private val target: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as suspend () -> Unit).invoke()
        }
    }
}
