/*
 * Supplies GoogleLatLngSerializer.INSTANCE as the serializer for GoogleLatLng coordinate pairs.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class CoordinateSerializerProvider {
   public final KSerializer<GoogleLatLng> serializer() {
      return GoogleLatLngSerializer.INSTANCE;
   }
}
