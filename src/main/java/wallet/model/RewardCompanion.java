/*
 * Returns RewardSerializer.INSTANCE, the same shared serializer object on every call.
 */
package wallet.model;

public final class RewardCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return RewardSerializer.INSTANCE;
   }
}
