/*
 * Tests how EventSyncMetadataMapper turns one raw server-sent event into AppEvents on AppEventBus.
 * The helper mapped subscribes to the bus, processes a RawSseEvent built from a JSON string, and
 * returns whatever was emitted. The first test covers a refresh list of many entries, and the
 * second covers single typed events whose fields sit either at the top level or under payload.
 */
package app.events

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppEventParserTest {

    private fun mapped(type: String, payload: String): List<AppEvent> = runBlocking {
        val events = mutableListOf<AppEvent>()
        // UNDISPATCHED runs the collector at once, up to its first suspension inside collect, so
        // it is subscribed before process emits; a plain launch inside runBlocking would wait
        // until the body suspends, and an emission before that could be missed.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { AppEventBus.appEvents.collect { events.add(it) } }
        EventSyncMetadataMapper.process(RawSseEvent(type, Json.parseToJsonElement(payload).jsonObject))
        // Suspending once lets the collector take any emission that is still pending before the
        // job is cancelled and the list is returned.
        yield()
        job.cancel()
        events
    }

    @Test
    fun refreshEntriesMapToTheirEvents() {
        // Only the four known entries produce events, in list order; "user:other", "bad", ":x" and
        // null produce nothing, and "sdui:home:data" gives SduiDataRefreshedEvent("home").
        val events = mapped(
            "refresh",
            """{"payload":{"events":["user:profile","sdui:home:data","sdui:feed","i18n:hi","user:other","bad",":x",null]}}""",
        )
        assertEquals(
            listOf(ProfileUpdatedEvent, SduiDataRefreshedEvent("home"), SduiLayoutChangedEvent, I18nChangedEvent),
            events,
        )
    }

    @Test
    fun typedEventsReadTopLevelThenNestedFields() {
        // Here question_id is found under payload, while the next line reads question_id and tier
        // from the top level.
        assertEquals(listOf(QuestionEndedEvent("q9")), mapped("question_ended", """{"payload":{"question_id":"q9"}}"""))
        assertEquals(listOf(QuestionDispatchEmptyTier("q1", 2)), mapped("question_dispatch_empty_tier", """{"question_id":"q1","tier":2}"""))
        // With tier only under payload, this type emits nothing at all.
        assertEquals(emptyList<AppEvent>(), mapped("question_dispatch_empty_tier", """{"question_id":"q1","payload":{"tier":2}}"""))
        assertEquals(listOf(PreferencesUpdated), mapped("preferences_changed", "{}"))
        // The top-level enabled=false is taken over the nested true.
        assertEquals(
            listOf(MaintenanceModeChanged(false)),
            mapped("maintenance_mode_changed", """{"enabled":false,"payload":{"enabled":true}}"""),
        )
    }
}
