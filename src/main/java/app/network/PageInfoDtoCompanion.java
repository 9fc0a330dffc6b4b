/*
 * Gives callers the shared kotlinx serializer instance for LoginResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class PageInfoDtoCompanion {
    public final KSerializer<LoginResponseDto> serializer() {
        return LoginResponseDtoSerializer.INSTANCE;
    }
}
