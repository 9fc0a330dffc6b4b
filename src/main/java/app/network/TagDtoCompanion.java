/*
 * Gives callers the shared kotlinx serializer instance for OtpRequestDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class TagDtoCompanion {
    public final KSerializer<OtpRequestDto> serializer() {
        return OtpRequestDtoSerializer.INSTANCE;
    }
}
