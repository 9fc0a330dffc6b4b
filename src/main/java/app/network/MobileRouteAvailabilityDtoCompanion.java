/*
 * Supplies the shared MobileRouteAvailabilityDtoSerializer instance as the kotlinx serializer for
 * MobileRouteAvailabilityDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteAvailabilityDtoCompanion {
    public final KSerializer<MobileRouteAvailabilityDto> serializer() {
        return MobileRouteAvailabilityDtoSerializer.INSTANCE;
    }
}
