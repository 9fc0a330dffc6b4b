package app.coroutine

import android.util.Log
import app.events.AppEvent
import app.events.RawSseEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that dispatches SSE events to the ViewModel.
 *
 * Two modes:
 * - 0 (app events): runs the first handler whose event class matches the event
 * - other (raw events): checks rawEvent.type for the exact strings purge_cache and sse_reconnected
 */
internal class EventCollector<T>(private val tag: String, private val viewModel: RefreshableViewModel, private val mode: Int) : FlowCollector<T?> {
	/**
	 * Runs the first handler whose key class is an instance match for [event], logging each step.
	 */
	suspend fun handleEvent(event: AppEvent) {
		val typeName = event::class.simpleName
		Log.i("RefreshableVM", "$tag received event=$typeName")

		// Map iteration order decides the winner when several classes match, such as a subclass
		// and its supertype.
		val handler = viewModel.handlers().entries.firstOrNull { (kClass, _) -> kClass.isInstance(event) }?.value
		if(handler == null) {
			Log.d("RefreshableVM", "$tag no handler for event=$typeName")
			return
		}
		Log.i("RefreshableVM", "$tag dispatching handler for event=$typeName")
		// The handler runs inside emit, so the flow waits for it before delivering the next event.
		handler(event)
		Log.i("RefreshableVM", "$tag handler done for event=$typeName")
	}

	/**
	 * Routes the value by [mode]. Raw events are server-defined strings on RawSseEvent.type;
	 * only "purge_cache" and "sse_reconnected" are acted on.
	 */
	override suspend fun emit(value: T?) {
		when(mode) {
			// The cast is non-null, so a null value or a value of the wrong type throws here.
			0 -> handleEvent(value as AppEvent)
			else -> {
				val rawEvent = value as RawSseEvent
				Log.d("RefreshableVM", "$tag received rawEvent type=${rawEvent.type}")
				// Matching is exact and case-sensitive; any other type string is only logged and
				// ignored.
				when(rawEvent.type) {
					"sse_reconnected" -> {
						Log.d("RefreshableVM", "$tag handling sse_reconnected — refreshing stale state")
						viewModel.refresh()
					}
					"purge_cache" -> {
						Log.d("RefreshableVM", "$tag handling purge_cache")
						viewModel.invalidateCache(true)
					}
				}
			}
		}
	}
}
