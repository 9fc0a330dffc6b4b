/*
 * Supplies the NominatimResult serializer through the Companion of NominatimResult.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerProvider {
   public final KSerializer<NominatimResult> serializer() {
      return NominatimResult.Companion.serializer();
   }
}
