/*
 * Hands back the shared PromoBulletDetailsSerializer instance; no initialization happens in this
 * call.
 */
package wallet.model;

public final class PromoBulletDetailsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return PromoBulletDetailsSerializer.INSTANCE;
   }
}
