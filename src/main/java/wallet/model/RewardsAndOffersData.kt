package wallet.model

import datetime.Timestamp

/**
 * Not serializable itself; lastUpdatedDate is null when no update time is known.
 */
data class RewardsAndOffersData(
    val rewards: List<RewardDetails>,
    val offers: List<SmallOfferDetails>,
    val todayDeals: List<TodayDeal>,
    val lastUpdatedDate: Timestamp?
)
