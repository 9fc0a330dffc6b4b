/*
 * Forwards to UpdateProfileRequestDto.Companion.serializer() so callers reach that serializer
 * here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileRequestDtoCompanion {
    public final KSerializer<UpdateProfileRequestDto> serializer() {
        return UpdateProfileRequestDto.Companion.serializer();
    }
}
