package app.coroutine

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppEvent
import app.events.RawSseEvent
import app.events.AppEventBus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Shared SSE → cache invalidation glue for ViewModels that cache data
// and need to refresh from server-sent events.

/**
 * Declares that a ViewModel caches data that can be
 * invalidated and refreshed. Subclass implementors must provide [invalidateCache] and [handlers].
 */
abstract class RefreshableViewModel : ViewModel() {
	// Read-only view of a boolean state flow that starts as false.
	public val stateFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

	/** Drops cached state; called for purge_cache raw events and by the default [refresh]. */
	abstract fun invalidateCache(invalidate: Boolean)

	/**
	 * Returns the handler map: event type → suspend handler.
	 * Match semantics:
	 *   - AppEvent branch: the first entry whose `entry.key.isInstance(event)` is used.
	 *   - rawEvents branch: does not use this map; sse_reconnected calls [refresh]
	 *     and purge_cache calls [invalidateCache].
	 */
	abstract fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit>

	/**
	 * Called in response to sse_reconnected raw events. Default impl invalidates cached state.
	 *
	 * Implementors who want a finer-grained response can override just this method.
	 */
	open fun refresh() {
		// Passes true, exactly as purge_cache does, so the default reconnect response is a full
		// purge.
		invalidateCache(true)
	}

	/**
	 * Subscribe to SSE streams and route events to handlers.
	 * Collects App events and raw events separately.
	 */
	fun subscribe() {
		// Anonymous ViewModel classes have no simpleName, hence the fallback used in every log
		// line.
		val name = this::class.simpleName ?: "UnknownVM"
		// Only for logging; handlers() is called again for each app event.
		val handled = handlers().keys.map { it.simpleName }
		Log.d("RefreshableVM", "$name subscribed to: $handled")

		// App events (typed app protocol)
		viewModelScope.launch {
			// Separate coroutines, so a slow app-event handler never delays purge or reconnect
			// handling.
			AppEventBus.appEvents.collect(EventCollector<AppEvent>(name, this@RefreshableViewModel, 0))
		}

		// Raw events (cache purge + reconnect)
		viewModelScope.launch {
			// Mode 1 selects raw routing. Each subscribe call adds collectors, and all end when
			// viewModelScope is cancelled.
			AppEventBus.rawEvents.collect(EventCollector<RawSseEvent>(name, this@RefreshableViewModel, 1))
		}
	}
}
