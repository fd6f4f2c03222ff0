package app.modal;

import serialization.KSerializer;

/**
 * Serializer lookup for this type; the returned instance is a shared singleton.
 */
public final class CarouselSerializers {
   public final KSerializer serializer() {
      return TextTagSerializer.INSTANCE;
   }
}
