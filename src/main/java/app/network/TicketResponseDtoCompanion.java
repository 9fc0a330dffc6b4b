/*
 * Returns the shared TicketResponseDtoSerializer.INSTANCE as the KSerializer for TicketResponseDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class TicketResponseDtoCompanion {

    public final KSerializer<TicketResponseDto> serializer() {
        return TicketResponseDtoSerializer.INSTANCE;
    }
}
