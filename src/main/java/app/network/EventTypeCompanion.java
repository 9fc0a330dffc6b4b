package app.network;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class EventTypeCompanion {

    public final KSerializer<EventType> serializer() {
        // The cast assumes the delegate is a LazySerializer. Its getValue supplies the cached
        // serializer.
        KSerializer<EventType> value = (KSerializer<EventType>) ((Lazy) EventType.serializerLazy).getValue();
        return value;
    }
}
