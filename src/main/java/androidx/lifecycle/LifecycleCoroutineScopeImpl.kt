/*
 * Coroutine scope tied to a Lifecycle. Its context is cancelled at construction if the lifecycle
 * is already destroyed. Once it is registered as an observer, any event seen while the lifecycle
 * is destroyed removes the observer and cancels the context.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : LifecycleEventObserver, CoroutineScope {
    init {
        var currentState = lifecycle.currentState
        if (currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel(null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        var lifecycle = this.lifecycle
        // DESTROYED is the lowest lifecycle state, so this holds only once the lifecycle has
        // reached DESTROYED.
        if (lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel(null)
        }
    }
}
