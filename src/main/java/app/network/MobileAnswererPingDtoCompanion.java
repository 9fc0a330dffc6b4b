/*
 * Returns the shared MobileAnswererPingDtoSerializer as the kotlinx serializer for
 * MobileAnswererPingDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileAnswererPingDtoCompanion {
    public final KSerializer<MobileAnswererPingDto> serializer() {
        return MobileAnswererPingDtoSerializer.INSTANCE;
    }
}
