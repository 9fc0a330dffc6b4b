package app.async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Bridge for Java callers of CoroutineScope.launch: a null context or start (or their default bits 1 and 2) takes launch's default. */
object CoroutineScopeUtils {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(
            if (default and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (default and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )
}
