/*
 * Returns GeoPointDtoSerializer.INSTANCE as the serializer for GeoPointDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class GeoPointDtoCompanion {
    public final KSerializer<GeoPointDto> serializer() {
        return GeoPointDtoSerializer.INSTANCE;
    }
}
