/*
 * Returns the single NonUsUserErrorModalConfigSerializer instance as this type's serializer.
 */
package app.modal;

import kotlinx.serialization.KSerializer;

public final class BannerSerializers {
   public final KSerializer serializer() {
      return NonUsUserErrorModalConfigSerializer.INSTANCE;
   }
}
