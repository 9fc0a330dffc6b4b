/*
 * Returns the VideoInviteDtoSerializer singleton as the VideoInviteDto KSerializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class VideoInviteDtoCompanion {
    public final KSerializer<VideoInviteDto> serializer() {
        return VideoInviteDtoSerializer.INSTANCE;
    }
}
