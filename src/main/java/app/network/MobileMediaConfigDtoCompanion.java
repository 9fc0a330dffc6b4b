/*
 * Returns the MobileMediaConfigDtoSerializer singleton as the MobileMediaConfigDto KSerializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileMediaConfigDtoCompanion {
    public final KSerializer<MobileMediaConfigDto> serializer() {
        return MobileMediaConfigDtoSerializer.INSTANCE;
    }
}
