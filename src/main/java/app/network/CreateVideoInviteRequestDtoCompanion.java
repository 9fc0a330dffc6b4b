/*
 * Returns the CreateVideoInviteRequestDtoSerializer singleton as the KSerializer for
 * CreateVideoInviteRequestDto request bodies.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class CreateVideoInviteRequestDtoCompanion {
    public final KSerializer<CreateVideoInviteRequestDto> serializer() {
        return CreateVideoInviteRequestDtoSerializer.INSTANCE;
    }
}
