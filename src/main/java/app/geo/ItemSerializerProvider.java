package app.geo;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {
   /**
    * Always returns the one shared KrutrimGeocodeItem serializer instance, never a new one.
    */
   public final KSerializer<KrutrimGeocodeItem> serializer() {
      return KrutrimGeocodeItem.Companion.serializer();
   }
}
