/*
 * Wallet state after a successful load, holding rewards, offers, today's deals, gift cards with
 * their summed total, last-updated texts, the reward card reload state, the loyalty member and a
 * set of bonus ids pending activation. The companion builds it from repository data and returns
 * the failed state when a required part is missing.
 */
package app.startup

import app.guesthome.ReloadState
import app.account3.LoyaltyMember
import wallet.model.TodayDeal as PublicOffer
import wallet.model.GiftCard
import wallet.model.GiftCardData
import wallet.model.RewardsAndOffersData
import wallet.model.Reward
import wallet.model.SettingsBase as Offer

data class InitialLoadSucceeded(
  val refreshingTabsData: Boolean,
  val rewards: List<Reward?>,
  val offers: List<Offer>,
  val todayDeals: List<PublicOffer?>,
  val giftCards: List<GiftCard?>,
  val rewardsAndOffersLastUpdated: String,
  val giftCardsLastUpdated: String?,
  val giftCardTotal: Double,
  val rewardCardReloadState: ReloadState,
  val loyaltyMember: LoyaltyMember,
  val bonusPendingActivationIds: Set<String>
) : WalletState() {
  companion object {
    /**
     * The loaded wallet from the member's rewards and offers, the member and their gift cards; without
     * the rewards and offers or the member, the load failed.
     */
    fun from(summary: RewardsAndOffersData?, member: LoyaltyMember?, totals: GiftCardData?, giftCardLearnMoreUrl: String): WalletState {
      // Only the summary and the member are required; missing gift card data alone does not fail
      // the load.
      if (summary == null || member == null) return InitialLoadFailed
      // With no gift card data the list is empty and the total comes out as 0.0; cards of 25.0 and
      // 10.5 give a total of 35.5.
      val giftCards = totals?.cards.orEmpty()
      // A missing rewards timestamp becomes an empty string, while a missing gift card timestamp
      // stays null. The new state starts with no refresh in progress, a successful reload and no
      // pending ids.
      return InitialLoadSucceeded(
        refreshingTabsData = false,
        rewards = summary.rewards,
        offers = summary.offers,
        todayDeals = summary.todayDeals,
        giftCards = giftCards,
        rewardsAndOffersLastUpdated = summary.lastUpdated?.toString().orEmpty(),
        giftCardsLastUpdated = totals?.lastUpdated?.toString(),
        giftCardTotal = giftCards.sumOf { it.amount },
        rewardCardReloadState = ReloadState.SUCCESS,
        loyaltyMember = member,
        bonusPendingActivationIds = emptySet(),
      )
    }
  }
}
