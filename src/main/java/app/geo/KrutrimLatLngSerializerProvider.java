/*
 * Returns the KrutrimLatLngSerializer.INSTANCE field as the KrutrimLatLng serializer.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class KrutrimLatLngSerializerProvider {
   public final KSerializer<KrutrimLatLng> serializer() {
      return KrutrimLatLngSerializer.INSTANCE;
   }
}
