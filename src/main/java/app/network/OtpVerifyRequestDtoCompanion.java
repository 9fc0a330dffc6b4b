/*
 * Returns the shared OtpVerifyRequestDtoSerializer as the kotlinx serializer for
 * OtpVerifyRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class OtpVerifyRequestDtoCompanion {
    public final KSerializer<OtpVerifyRequestDto> serializer() {
        return OtpVerifyRequestDtoSerializer.INSTANCE;
    }
}
