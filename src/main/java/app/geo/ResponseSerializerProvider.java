/*
 * Returns the GooglePredictionText serializer, fetched from that class's Companion on every call.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerProvider {
   public final KSerializer<GooglePredictionText> serializer() {
      return GooglePredictionText.Companion.serializer();
   }
}
