/*
 * Hands out the GooglePlacePrediction serializer by delegating to that type's Companion.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class AddressSerializerProvider {
   public final KSerializer<GooglePlacePrediction> serializer() {
      return GooglePlacePrediction.Companion.serializer();
   }
}
