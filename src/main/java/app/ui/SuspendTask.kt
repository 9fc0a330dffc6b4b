package app.ui

import android.content.Context
import app.dispatch.SuspendAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Process-start work launched by GetInfoApplication; [kind] selects the job run for [target].
 * Kind 7 starts the location-push scheduler (SuspendAction kind 3) with the application context.
 */
class SuspendTask(
    private val target: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> SuspendAction(target as Context, 3).invoke(scope)
        }
    }
}
