/*
 * Gives callers the one shared kotlinx serializer instance for MobileRouteRadiusDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteRadiusDtoCompanion {
    public final KSerializer<MobileRouteRadiusDto> serializer() {
        return MobileRouteRadiusDtoSerializer.INSTANCE;
    }
}
