/*
 * Returns GoogleLegacyAutocompleteResponseSerializer.INSTANCE, the serializer used for
 * GoogleLegacyAutocompleteResponse values.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class SegmentSerializerProvider {
   public final KSerializer<GoogleLegacyAutocompleteResponse> serializer() {
      return GoogleLegacyAutocompleteResponseSerializer.INSTANCE;
   }
}
