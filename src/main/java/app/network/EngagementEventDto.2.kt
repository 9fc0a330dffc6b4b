package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A missing payload decodes as an empty JSON object; occurredAt is required.
 */
@Serializable
data class EngagementEventDto(
    val clientEventId: String,
    val answerId: String,
    val questionId: String,
    val eventType: EngagementEventType,
    val payload: JsonObject = JsonObject(emptyMap()),
    val occurredAt: String,
)
