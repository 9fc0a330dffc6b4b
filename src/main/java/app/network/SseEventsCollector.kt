/*
 * Exposes the server's event stream as a cold Flow of RawSseEvent. Each collection opens an SSE
 * connection on the authenticated client and forwards the events to the collector.
 */
package app.network

import android.util.Log
import app.events.RawSseEvent
import io.ktor.client.plugins.sse.ClientSSESession
import io.ktor.client.plugins.sse.sse
import io.ktor.client.request.header
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

class SseEventsCollector(
    private val collector: FlowCollector<RawSseEvent>,
) : suspend (ClientSSESession) -> Unit {
    override suspend fun invoke(session: ClientSSESession) {
        Log.d("SseDebug", "getRawSseEvents: connection open")
        // A synthetic open marker with an empty JSON object goes out before any server event.
        collector.emit(RawSseEvent("__sse_open__", JsonObject(emptyMap())))
        session.incoming.collect(SseEventCollector(session, collector))
    }

    companion object {
        /** The raw events of GET app/stream, reopened with the last event id seen. */
        fun events(): Flow<RawSseEvent> = flow {
            BackendApi.authClient.sse(BackendApi.buildUrl(routePath(StreamKeys.streamKey), true), {
                // The header is sent only when a cached id exists.
                BackendApi.cachedValue?.let { header("Last-Event-ID", it) }
            }) { SseEventsCollector(this@flow).invoke(this) }
        }
    }

}
