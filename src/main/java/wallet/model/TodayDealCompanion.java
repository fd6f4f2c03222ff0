/*
 * Returns TodayDealSerializer.INSTANCE directly, with no lazy initialization involved.
 */
package wallet.model;

public final class TodayDealCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return TodayDealSerializer.INSTANCE;
   }
}
