/*
 * Gives out the GoogleLegacyPrediction serializer, delegating to that class's Companion object.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class LocationSerializerProvider {
   public final KSerializer<GoogleLegacyPrediction> serializer() {
      return GoogleLegacyPrediction.Companion.serializer();
   }
}
