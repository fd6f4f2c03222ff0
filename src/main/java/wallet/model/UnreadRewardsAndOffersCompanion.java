/*
 * Hands back UnreadRewardsAndOffersSerializer.INSTANCE, the same serializer object on every call.
 */
package wallet.model;

public final class UnreadRewardsAndOffersCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UnreadRewardsAndOffersSerializer.INSTANCE;
   }
}
