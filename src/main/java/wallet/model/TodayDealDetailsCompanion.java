/*
 * Returns the shared TodayDealDetailsSerializer instance on every call, without building anything.
 */
package wallet.model;

public final class TodayDealDetailsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return TodayDealDetailsSerializer.INSTANCE;
   }
}
