/*
 * Supplies KrutrimGeocodeResponseSerializer.INSTANCE as the serializer for KrutrimGeocodeResponse
 * values.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerProvider {
   public final KSerializer<KrutrimGeocodeResponse> serializer() {
      return KrutrimGeocodeResponseSerializer.INSTANCE;
   }
}
