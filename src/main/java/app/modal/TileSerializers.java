/*
 * Returns the single GetNotifiedModalConfigSerializer instance as this type's serializer.
 */
package app.modal;

import kotlinx.serialization.KSerializer;

public final class TileSerializers {
   public final KSerializer serializer() {
      return GetNotifiedModalConfigSerializer.INSTANCE;
   }
}
