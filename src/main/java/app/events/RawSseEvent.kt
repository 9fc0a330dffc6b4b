package app.events

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Raw SSE event; EventSyncMetadataMapper converts this to AppEvents for consumers.
 *
 * @param type SSE event type (e.g. "question_closed")
 * @param payload event payload JsonObject
 */
data class RawSseEvent(
    val type: String,
    val payload: JsonObject
) {
    /**
     * A top-level value wins. The nested "payload" object is consulted only when the key is absent
     * or JSON null at the top level.
     */
    fun getStringField(key: String): String? {
        val value = payload[key]?.jsonPrimitive?.contentOrNull
        if (value != null) return value
        // Falls back to the nested "payload" object
        return (payload["payload"] as? JsonObject)?.get(key)?.jsonPrimitive?.contentOrNull
    }
}
