/*
 * Connects a SavedStateHandle to a lifecycle and a SavedStateRegistry. attach registers the
 * handle's saved-state provider under key and starts observing the lifecycle. ON_DESTROY clears
 * the attached flag and stops observing.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

class SavedStateHandleController(val key: String, val handle: SavedStateHandle) : LifecycleEventObserver, AutoCloseable {
    /**
     * This flag is reset only on ON_DESTROY, so calling attach a second time before then throws.
     */
    var attached: Boolean = false

    fun attach(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        if (attached) {
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        attached = true
        lifecycle.addObserver(this)
        var provider = this.handle.impl.savedStateProvider
        registry.registerSavedStateProvider(this.key, provider)
    }

    override fun close() { }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false
            source.lifecycle.removeObserver(this)
        }
    }
}
