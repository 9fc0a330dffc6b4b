package app.geo;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerProvider {
   /**
    * Always returns the one shared Config serializer instance, never a new one.
    */
   public final KSerializer<Config> serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
