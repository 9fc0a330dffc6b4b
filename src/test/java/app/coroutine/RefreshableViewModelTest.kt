/*
 * Checks how RefreshableViewModel routes events from AppEventBus once subscribe() is called. Raw
 * server events go by exact type name to invalidateCache or refresh. Typed AppEvents go to the
 * first entry of handlers() whose class matches. A RecordingViewModel logs each call as a string
 * so the order can be asserted. deliver() emits on the main thread and then runs the Robolectric
 * main looper until idle, so each event is handled before the next line.
 */
package app.coroutine

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.events.AppEvent
import app.events.AppEventBus
import app.events.ProfileUpdatedEvent
import app.events.QuestionEndedEvent
import app.events.RawSseEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RefreshableViewModelTest {

    private class RecordingViewModel : RefreshableViewModel() {
        val calls = mutableListOf<String>()
        override fun invalidateCache(invalidate: Boolean) { calls += "invalidate:$invalidate" }
        override fun refresh() { calls += "refresh" }
        /**
         * linkedMapOf keeps insertion order, so QuestionEndedEvent is tried before the catch-all
         * AppEvent entry.
         */
        override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = linkedMapOf(
            QuestionEndedEvent::class to { event -> calls += "ended:${(event as QuestionEndedEvent).questionId}" },
            AppEvent::class to { _ -> calls += "any" },
        )
    }

    /** Emits on the main thread, where viewModelScope collects, and runs the main looper until idle. */
    private fun deliver(event: Any) {
        CoroutineScope(Dispatchers.Main).launch {
            if (event is RawSseEvent) AppEventBus.rawEvents.emit(event) else AppEventBus.appEvents.emit(event as AppEvent)
        }
        // Runs both the launched emit and the view model's collectors, which share the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subscribedViewModelRoutesRawAndTypedEvents() {
        val viewModel = RecordingViewModel()
        viewModel.subscribe()
        try {
            deliver(RawSseEvent("purge_cache", JsonObject(emptyMap())))
            deliver(RawSseEvent("sse_reconnected", JsonObject(emptyMap())))
            // Raw types match exactly; anything else is ignored.
            deliver(RawSseEvent("PURGE_CACHE", JsonObject(emptyMap())))
            // purge_cache led to invalidateCache(true), sse_reconnected led to refresh, and the
            // upper-case type added nothing.
            assertEquals(listOf("invalidate:true", "refresh"), viewModel.calls)

            viewModel.calls.clear()
            // Only the first matching handler runs, even though AppEvent matches too.
            deliver(QuestionEndedEvent("q1"))
            // ProfileUpdatedEvent has no entry of its own, so it falls to the AppEvent entry and
            // logs any.
            deliver(ProfileUpdatedEvent)
            assertEquals(listOf("ended:q1", "any"), viewModel.calls)
        } finally {
            viewModel.viewModelScope.cancel()
            // Lets the cancelled collectors leave the shared bus before other tests emit on it.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
