package app.geo;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerProvider {
   /**
    * Always returns the one shared GoogleFindPlaceResponse serializer instance, never a new one.
    */
   public final KSerializer<GoogleFindPlaceResponse> serializer() {
      return GoogleFindPlaceResponse.Companion.serializer();
   }
}
