/*
 * Gives callers the shared kotlinx serializer instance for UploadAvatarResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ParticipantDtoCompanion {
    public final KSerializer<UploadAvatarResponseDto> serializer() {
        return UploadAvatarResponseDtoSerializer.INSTANCE;
    }
}
