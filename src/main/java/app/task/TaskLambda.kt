package app.task

import app.events.UiEventAction
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched for a captured value; [kind] selects the body and [completion] is the
 * lambda group's own argument. Kind 23 runs a [UiEventAction]'s action in the collector's scope.
 */
class TaskLambda(
    private val captured: Any?,
    @Suppress("unused") private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> (captured as UiEventAction).action(scope)
        }
    }
}
