/*
 * Gives callers the shared kotlinx serializer instance for EventDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class EventDtoCompanion {
    public final KSerializer<EventDto> serializer() {
        return EventDtoSerializer.INSTANCE;
    }
}
