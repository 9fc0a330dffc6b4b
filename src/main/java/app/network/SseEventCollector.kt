package app.network

import android.util.Log
import app.events.RawSseEvent
import io.ktor.client.plugins.sse.ClientSSESession
import io.ktor.sse.ServerSentEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Collects the raw ServerSentEvent frames of an SSE session: every frame is logged (id, event, data),
 * its Last-Event-ID cached, its JSON payload parsed and its type extracted before it is forwarded
 * to [delegate].
 */
internal class SseEventCollector(
    session: ClientSSESession,
    private val delegate: FlowCollector<RawSseEvent>,
) : FlowCollector<ServerSentEvent> {
    override suspend fun emit(value: ServerSentEvent) {
        Log.d(
            "SseDebug",
            "getRawSseEvents: raw frame id=${value.id} event=${value.event} data=${value.data}",
        )
        // Persist Last-Event-ID for reconnect.
        value.id?.takeIf { it.isNotBlank() }?.let { BackendApi.cachedValue = it }
        // Frames without data are dropped here, but their id has already been cached above.
        val dataStr = value.data ?: return
        // Malformed or non-object JSON is logged and the frame dropped, so one bad frame never
        // ends collection.
        val json =
            runCatching { BackendApi.json.parseToJsonElement(dataStr).jsonObject }
                .onFailure { Log.w("SseDebug", "getRawSseEvents: JSON parse failed data=$dataStr", it) }
                .getOrNull() ?: return
        // The payload's "type" field wins over the SSE event name, and a blank event name counts
        // as absent. With neither, the frame is dropped.
        val type = json["type"]?.jsonPrimitive?.contentOrNull ?: value.event?.takeIf { !it.isBlank() } ?: run {
            Log.w("SseDebug", "getRawSseEvents: no type in payload=$dataStr")
            return
        }
        val lastEventId = BackendApi.cachedValue
        Log.i("SseDebug", "getRawSseEvents: emitting type=$type payload=$json lastEventId=$lastEventId")
        delegate.emit(RawSseEvent(type, json))
    }
}
