/*
 * Returns the GooglePlacesAutocompleteResponse serializer, fetched through that class's Companion
 * each time it's called.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerProvider {
   public final KSerializer<GooglePlacesAutocompleteResponse> serializer() {
      return GooglePlacesAutocompleteResponse.Companion.serializer();
   }
}
