/*
 * Returns MobileRuntimeConfigDtoSerializer.INSTANCE as the serializer for MobileRuntimeConfigDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRuntimeConfigDtoCompanion {
    public final KSerializer<MobileRuntimeConfigDto> serializer() {
        return MobileRuntimeConfigDtoSerializer.INSTANCE;
    }
}
