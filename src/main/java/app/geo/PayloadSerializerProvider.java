/*
 * Returns the GoogleFindPlaceCandidate serializer by delegating to its Companion object.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerProvider {
   public final KSerializer<GoogleFindPlaceCandidate> serializer() {
      return GoogleFindPlaceCandidate.Companion.serializer();
   }
}
