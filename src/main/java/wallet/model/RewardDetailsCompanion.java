/*
 * Returns the shared RewardDetailsSerializer instance directly, with no lazy step involved.
 */
package wallet.model;

public final class RewardDetailsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return RewardDetailsSerializer.INSTANCE;
   }
}
