/*
 * Returns the shared GiftCardSerializer instance directly, with no lazy initialization involved.
 */
package wallet.model;

public final class GiftCardCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return GiftCardSerializer.INSTANCE;
   }
}
