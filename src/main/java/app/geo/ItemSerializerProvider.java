package app.geo;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {
   /**
    * Always returns the one shared Item serializer instance, never a new one.
    */
   public final KSerializer<Item> serializer() {
      return ItemSerializer.INSTANCE;
   }
}
