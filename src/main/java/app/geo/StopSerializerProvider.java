/*
 * Returns GooglePlaceGeometrySerializer.INSTANCE as the serializer for GooglePlaceGeometry.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class StopSerializerProvider {
   public final KSerializer<GooglePlaceGeometry> serializer() {
      return GooglePlaceGeometrySerializer.INSTANCE;
   }
}
