package app.geo;

import kotlinx.serialization.KSerializer;

public final class ReportSerializerProvider {
   /**
    * Always returns the one shared Report serializer instance, never a new one.
    */
   public final KSerializer<Report> serializer() {
      return ReportSerializer.INSTANCE;
   }
}
