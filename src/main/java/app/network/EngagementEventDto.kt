/*
 * Represents one engagement event as a JSON-serializable record, mapping each camel-case property
 * to its snake-case wire key.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A payload key missing from the input decodes to an empty JSON object.
 */
@Serializable
data class EngagementEventDto(
    @SerialName("client_event_id") val clientEventId: String,
    @SerialName("answer_id") val answerId: String,
    @SerialName("question_id") val questionId: String,
    @SerialName("event_type") val eventType: EventType,
    val payload: JsonObject = JsonObject(emptyMap()),
    @SerialName("occurred_at") val occurredAt: String,
)
