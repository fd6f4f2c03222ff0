/*
 * Returns the one shared BonusActivationDetailsSerializer instance; nothing is built per call.
 */
package wallet.model;

public final class BonusActivationDetailsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return BonusActivationDetailsSerializer.INSTANCE;
   }
}
