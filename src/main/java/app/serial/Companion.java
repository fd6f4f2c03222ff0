/*
 * Serializer lookup that always returns the shared NavigationItemSerializer instance.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class Companion {
   public final KSerializer serializer() {
      return NavigationItemSerializer.INSTANCE;
   }
}
