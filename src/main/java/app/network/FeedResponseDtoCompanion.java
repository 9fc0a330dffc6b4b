/*
 * Forwards to FeedResponseDto.Companion.serializer() so callers reach that serializer here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class FeedResponseDtoCompanion {
    public final KSerializer<FeedResponseDto> serializer() {
        return FeedResponseDto.Companion.serializer();
    }
}
