package app.geo;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerProvider {
   /**
    * Always returns the one shared Token serializer instance, never a new one.
    */
   public final KSerializer<Token> serializer() {
      return TokenSerializer.INSTANCE;
   }
}
