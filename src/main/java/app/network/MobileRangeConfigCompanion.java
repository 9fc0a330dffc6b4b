/*
 * Returns the MobileRangeConfigSerializer singleton as the KSerializer for MobileRangeConfigDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRangeConfigCompanion {
    public final KSerializer<MobileRangeConfigDto> serializer() {
        return MobileRangeConfigSerializer.INSTANCE;
    }
}
