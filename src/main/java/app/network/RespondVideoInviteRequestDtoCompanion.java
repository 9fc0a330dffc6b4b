/*
 * Returns the RespondVideoInviteRequestDtoSerializer singleton as the KSerializer for
 * RespondVideoInviteRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RespondVideoInviteRequestDtoCompanion {
    public final KSerializer<RespondVideoInviteRequestDto> serializer() {
        return RespondVideoInviteRequestDtoSerializer.INSTANCE;
    }
}
