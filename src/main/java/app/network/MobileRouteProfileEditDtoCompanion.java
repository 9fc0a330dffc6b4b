package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteProfileEditDtoCompanion {
    public final KSerializer<MobileRouteProfileEditDto> serializer() {
        // Returns the single shared serializer instance on every call.
        return MobileRouteProfileEditDtoSerializer.INSTANCE;
    }
}
