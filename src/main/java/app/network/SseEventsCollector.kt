package app.network

import android.util.Log
import app.events.RawSseEvent
import io.ktor.client.plugins.sse.ClientSSESession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

class SseEventsCollector(
    private val collector: FlowCollector<RawSseEvent>,
) : suspend (ClientSSESession) -> Unit {
    override suspend fun invoke(session: ClientSSESession) {
        Log.d("SseDebug", "getRawSseEvents: connection open")
        // A synthetic "__sse_open__" event with an empty payload is emitted before any server
        // event, marking that the connection is open.
        collector.emit(RawSseEvent("__sse_open__", JsonObject(emptyMap())))
        session.incoming.collect(SseEventCollector(session, collector))
    }

}
