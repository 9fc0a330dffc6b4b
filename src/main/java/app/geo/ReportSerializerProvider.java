package app.geo;

import kotlinx.serialization.KSerializer;

public final class ReportSerializerProvider {
   /**
    * Always returns the one shared GooglePlaceDetailsResult serializer instance, never a new one.
    */
   public final KSerializer<GooglePlaceDetailsResult> serializer() {
      return GooglePlaceDetailsResultSerializer.INSTANCE;
   }
}
