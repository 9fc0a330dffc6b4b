/*
 * Returns the shared MobileRouteTagSelectionDtoSerializer.INSTANCE as the KSerializer for
 * MobileRouteTagSelectionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteTagSelectionDtoCompanion {

    public final KSerializer<MobileRouteTagSelectionDto> serializer() {
        return MobileRouteTagSelectionDtoSerializer.INSTANCE;
    }
}
