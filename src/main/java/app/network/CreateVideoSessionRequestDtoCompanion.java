/*
 * Forwards to CreateVideoSessionRequestDto.Companion.serializer(), so callers reach that class's
 * serializer through this type.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class CreateVideoSessionRequestDtoCompanion {
    public final KSerializer<CreateVideoSessionRequestDto> serializer() {
        return CreateVideoSessionRequestDto.Companion.serializer();
    }
}
