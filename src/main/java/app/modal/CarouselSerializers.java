/*
 * Returns the single TextTagSerializer instance as this type's serializer.
 */
package app.modal;

import kotlinx.serialization.KSerializer;

public final class CarouselSerializers {
   public final KSerializer serializer() {
      return TextTagSerializer.INSTANCE;
   }
}
