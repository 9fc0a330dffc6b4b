/*
 * Returns LocationDtoSerializer.INSTANCE as the serializer for LocationDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class LocationDtoCompanion {
    public final KSerializer<LocationDto> serializer() {
        return LocationDtoSerializer.INSTANCE;
    }
}
