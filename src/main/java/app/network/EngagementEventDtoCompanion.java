/*
 * Supplies the KSerializer for EngagementEventDto by forwarding to the serializer() of
 * EngagementEventDto's static Companion.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class EngagementEventDtoCompanion {

    public final KSerializer<EngagementEventDto> serializer() {
        return EngagementEventDto.Companion.serializer();
    }
}
