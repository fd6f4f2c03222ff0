/*
 * Returns the shared LoyaltyOfferBonusActivationSerializer instance on every call, without
 * building anything.
 */
package wallet.model;

public final class LoyaltyOfferBonusActivationCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return LoyaltyOfferBonusActivationSerializer.INSTANCE;
   }
}
