/*
 * Returns the GooglePlacesSuggestion serializer obtained from its Companion object on each call.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class ConfigSectionSerializerProvider {
   public final KSerializer<GooglePlacesSuggestion> serializer() {
      return GooglePlacesSuggestion.Companion.serializer();
   }
}
