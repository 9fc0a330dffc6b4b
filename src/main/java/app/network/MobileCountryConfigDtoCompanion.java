package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileCountryConfigDtoCompanion {

    /**
     * Returns MobileCountryConfigDtoSerializer.INSTANCE, so every caller shares one serializer.
     */
    public final KSerializer<MobileCountryConfigDto> serializer() {
        return MobileCountryConfigDtoSerializer.INSTANCE;
    }
}
