/*
 * Returns the CreateTicketRequestDtoSerializer singleton as the serializer for
 * CreateTicketRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class CreateTicketRequestDtoCompanion {
    public final KSerializer<CreateTicketRequestDto> serializer() {
        return CreateTicketRequestDtoSerializer.INSTANCE;
    }
}
