/*
 * Hands back the shared SmallOfferDetailsSerializer instance; nothing is created in this call.
 */
package wallet.model;

public final class SmallOfferDetailsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return SmallOfferDetailsSerializer.INSTANCE;
   }
}
