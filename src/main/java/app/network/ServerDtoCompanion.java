/*
 * Gives callers the shared kotlinx serializer instance for CommitAvatarRequestDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ServerDtoCompanion {
    public final KSerializer<CommitAvatarRequestDto> serializer() {
        return CommitAvatarRequestDtoSerializer.INSTANCE;
    }
}
