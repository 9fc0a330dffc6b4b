/*
 * Supplies GooglePlacesAutocompleteRequestSerializer.INSTANCE as the serializer for autocomplete
 * request values.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class ZoneSerializerProvider {
   public final KSerializer<GooglePlacesAutocompleteRequest> serializer() {
      return GooglePlacesAutocompleteRequestSerializer.INSTANCE;
   }
}
