/*
 * Returns MobileRuntimeAuthDtoSerializer.INSTANCE as the serializer for MobileRuntimeAuthDto
 * values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRuntimeAuthDtoCompanion {
    public final KSerializer<MobileRuntimeAuthDto> serializer() {
        return MobileRuntimeAuthDtoSerializer.INSTANCE;
    }
}
