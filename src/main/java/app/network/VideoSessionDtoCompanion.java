/*
 * Returns VideoSessionDtoSerializer.INSTANCE as the serializer for VideoSessionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class VideoSessionDtoCompanion {
    public final KSerializer<VideoSessionDto> serializer() {
        return VideoSessionDtoSerializer.INSTANCE;
    }
}
