/*
 * Returns the MobileRoutesConfigSerializer singleton as the KSerializer for MobileRoutesConfigDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRoutesConfigCompanion {
    public final KSerializer<MobileRoutesConfigDto> serializer() {
        return MobileRoutesConfigSerializer.INSTANCE;
    }
}
