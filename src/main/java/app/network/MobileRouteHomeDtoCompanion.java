package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteHomeDtoCompanion {

    public final KSerializer<MobileRouteHomeDto> serializer() {
        // Returns MobileRouteHomeDtoSerializer.INSTANCE, so every caller shares one serializer.
        return MobileRouteHomeDtoSerializer.INSTANCE;
    }
}
