/*
 * Returns the GoogleLegacyStructuredFormatting serializer by delegating to the Companion object of
 * that class.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class SummarySerializerProvider {
   public final KSerializer<GoogleLegacyStructuredFormatting> serializer() {
      return GoogleLegacyStructuredFormatting.Companion.serializer();
   }
}
