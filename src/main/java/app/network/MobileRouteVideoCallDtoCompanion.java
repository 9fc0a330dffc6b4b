/*
 * Returns the MobileRouteVideoCallDtoSerializer singleton as the KSerializer for
 * MobileRouteVideoCallDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteVideoCallDtoCompanion {
    public final KSerializer<MobileRouteVideoCallDto> serializer() {
        return MobileRouteVideoCallDtoSerializer.INSTANCE;
    }
}
