/*
 * Returns PromoDisplayItemSerializer.INSTANCE, the same serializer object on every call.
 */
package wallet.model;

public final class PromoDisplayItemCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return PromoDisplayItemSerializer.INSTANCE;
   }
}
