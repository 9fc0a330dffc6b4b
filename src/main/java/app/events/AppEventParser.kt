/*
 * Turns raw server-sent events into typed AppEvents and publishes both on AppEventBus.
 * EventSyncMetadataMapper works as a flow collector: each raw event is first re-emitted unchanged
 * on rawEvents, then mapped by its type into zero or more AppEvents, which are emitted on
 * appEvents afterward. A refresh event carries a list of colon-separated strings that are split
 * into RefreshTarget values and routed by domain. Every other type reads payload fields through
 * RawSseEvent.getStringField, which checks the top level and then a nested payload object. Unknown
 * types or missing required fields yield no typed event, but the raw event is still published.
 */
package app.events

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Maps raw SSE events (AppEventBus.rawEvents) to typed AppEvents (AppEventBus.appEvents).
 *
 * The mapper is stateless: it forwards each raw event and emits the AppEvents it maps to.
 *
 * Server → client event types:
 *   preferences_changed → handled as "preferences"
 *   refresh           → one AppEvent per recognized "domain:resource[:qualifier]" entry
 */
object EventSyncMetadataMapper : FlowCollector<RawSseEvent> {

    /**
     * Delegating to process lets the object be passed directly to Flow.collect, so each upstream
     * raw event runs the full mapping.
     */
    override suspend fun emit(value: RawSseEvent) {
        process(value)
    }

    suspend fun process(raw: RawSseEvent) {
        // The raw event is published before mapping, so rawEvents subscribers see every event,
        // including ones that map to nothing.
        AppEventBus.rawEvents.emit(raw)

        val events: List<AppEvent> = when (val type = raw.type) {

            "refresh" -> {
                // The list may sit at the top level or inside a nested "payload" object; the
                // top-level key wins when both exist.
                val rawEvents = raw.payload["events"] ?: ((raw.payload["payload"] as? JsonObject)?.get("events"))
                // A missing or non-array value gives an empty list, and JSON null entries are
                // dropped by contentOrNull.
                val eventList = (rawEvents as? JsonArray)
                    ?.mapNotNull { element -> element.jsonPrimitive.contentOrNull }
                    ?: emptyList()
                eventList.mapNotNull { eventStr ->
                    val parts = eventStr.split(":")
                    // Blank segments count as absent, and anything past the third segment is
                    // ignored. For example, "sdui:home:data" gives SduiDataRefreshedEvent("home"),
                    // "sdui:home" gives SduiLayoutChangedEvent, and ":profile" is dropped because
                    // its domain is blank.
                    val domain = parts.getOrNull(0)?.takeIf { !it.isBlank() }
                    val resource = parts.getOrNull(1)?.takeIf { !it.isBlank() }
                    val subtype = parts.getOrNull(2)?.takeIf { !it.isBlank() }
                    if (domain == null || resource == null) null
                    else RefreshTarget(domain, resource, subtype)
                }.mapNotNull { target ->
                    when (target.domain) {
                        "i18n" -> I18nChangedEvent
                        "sdui" -> when (target.qualifier) {
                            "data" -> SduiDataRefreshedEvent(target.resource)
                            else -> SduiLayoutChangedEvent
                        }
                        "user" -> when (target.resource) {
                            "profile" -> ProfileUpdatedEvent
                            "preferences" -> PreferencesUpdated
                            else -> null
                        }
                        else -> null
                    }
                }
            }

            else -> {
                // "preferences_changed" is treated the same as "preferences"
                val discriminator = if (type == "preferences_changed") "preferences" else type
                // Logs both the incoming type and the key actually used for the lookup below.
                Log.d("AppEventParser", "type=$type discriminator=$discriminator")

                when (discriminator) {

                    "question_matched_for_answerer" -> {
                        val qId = raw.getStringField("question_id")
                        Log.d("AppEventParser", "question_matched_for_answerer: question_id=$qId payload=${raw.payload}")
                        qId?.let { listOf(QuestionMatchedForAnswererEvent(it)) } ?: emptyList()
                    }

                    "question_dispatch_empty_tier" -> {
                        val qId = raw.getStringField("question_id")
                        // The tier is read only once a question id exists, and a non-integer tier
                        // drops the event.
                        val tier = if (qId != null) raw.payload["tier"]?.jsonPrimitive?.intOrNull else null
                        if (qId != null && tier != null)
                            listOf(QuestionDispatchEmptyTier(qId, tier)) else emptyList()
                    }

                    "question_closed" -> {
                        // The accepted answer id only gates the event; QuestionUpdatedEvent
                        // carries no data.
                        val answerId = raw.getStringField("accepted_answer_id")
                        if (answerId != null) listOf(QuestionUpdatedEvent) else emptyList()
                    }

                    "question_ended" -> {
                        val qId = raw.getStringField("question_id")
                        qId?.let { listOf(QuestionEndedEvent(it)) } ?: emptyList()
                    }

                    "question_deleted_by_asker" -> {
                        val qId = raw.getStringField("question_id")
                        qId?.let { listOf(QuestionDeletedByAskerEvent(it)) } ?: emptyList()
                    }

                    "question_dispatched" -> {
                        // The count only has to parse as an integer; its value is not passed on.
                        val count = raw.payload["count"]?.jsonPrimitive?.intOrNull
                        if (count != null) listOf(QuestionUpdatedEvent) else emptyList()
                    }

                    "answer_received" -> {
                        val answerId = raw.getStringField("answer_id")
                        // This is the one branch that logs when its required field is missing.
                        if (answerId != null) listOf(AnswerReceived(answerId)) else {
                            Log.w("AppEventParser", "answer_received missing answer_id")
                            emptyList()
                        }
                    }

                    "chat_started" -> {
                        val convId = raw.getStringField("conversation_id")
                        convId?.let { listOf(ChatStartedEvent(it)) } ?: emptyList()
                    }

                    "profile", "notifications" -> listOf(ProfileUpdatedEvent)

                    "profile:avatar" -> {
                        val key = raw.payload["avatar_key"]?.jsonPrimitive?.contentOrNull
                        listOf(ConversationUpdatedEvent)
                    }

                    "preferences" -> listOf(PreferencesUpdated)

                    "matching_error" -> {
                        val reason = raw.getStringField("reason")
                        if (reason != null) listOf(PreferencesUpdated) else emptyList()
                    }

                    "app_settings" -> listOf(ConversationUpdatedEvent)

                    "maintenance_mode_changed" -> {
                        // Checks the top-level "enabled" first, then the nested payload. Either a
                        // JSON boolean or the string "true"/"false" is accepted by booleanOrNull.
                        val enabled = raw.payload["enabled"]?.jsonPrimitive?.booleanOrNull
                            ?: (raw.payload["payload"] as? JsonObject)?.get("enabled")?.jsonPrimitive?.booleanOrNull
                        if (enabled != null) listOf(MaintenanceModeChanged(enabled)) else emptyList()
                    }

                    "in_app_toast" -> {
                        val message = raw.getStringField("message")
                        message?.let { listOf(InAppToast(it)) } ?: emptyList()
                    }

                    else -> emptyList()
                }
            }
        }

        // Events are emitted one at a time in mapping order, each suspending until AppEventBus.appEvents
        // accepts it.
        for (event in events) {
            // Each emit suspends until appEvents accepts the event, so a slow consumer holds back
            // this collector, and the next raw event is not processed until then.
            AppEventBus.appEvents.emit(event)
        }
    }
}
