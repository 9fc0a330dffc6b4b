package app.geo;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerProvider {
   /**
    * Always returns the one shared GooglePlaceDetailsResponse serializer instance, never a new one.
    */
   public final KSerializer<GooglePlaceDetailsResponse> serializer() {
      return GooglePlaceDetailsResponse.Companion.serializer();
   }
}
