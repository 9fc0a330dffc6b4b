/*
 * Returns KrutrimGeometrySerializer.INSTANCE as the serializer for KrutrimGeometry.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

public final class StepSerializerProvider {
   public final KSerializer<KrutrimGeometry> serializer() {
      return KrutrimGeometrySerializer.INSTANCE;
   }
}
