/*
 * Returns SmallOfferSerializer.INSTANCE, the same shared serializer object on every call.
 */
package wallet.model;

public final class SmallOfferCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return SmallOfferSerializer.INSTANCE;
   }
}
