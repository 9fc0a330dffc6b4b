/*
 * Returns the GooglePredictionStructuredFormat serializer by delegating to the Companion of that
 * class.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class LocaleSerializerProvider {
   public final KSerializer<GooglePredictionStructuredFormat> serializer() {
      return GooglePredictionStructuredFormat.Companion.serializer();
   }
}
