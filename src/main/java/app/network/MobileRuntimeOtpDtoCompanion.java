/*
 * Returns the shared MobileRuntimeOtpDtoSerializer as the kotlinx serializer for
 * MobileRuntimeOtpDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRuntimeOtpDtoCompanion {
    public final KSerializer<MobileRuntimeOtpDto> serializer() {
        return MobileRuntimeOtpDtoSerializer.INSTANCE;
    }
}
