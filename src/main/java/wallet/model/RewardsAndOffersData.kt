package wallet.model

import datetime.Timestamp

/**
 * Not serializable itself; lastUpdated is null when no update time is known.
 */
data class RewardsAndOffersData(
    val rewards: List<Reward>,
    val offers: List<SettingsBase>,
    val todayDeals: List<TodayDeal>,
    val lastUpdated: Timestamp?
)
