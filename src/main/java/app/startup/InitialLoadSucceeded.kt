package app.startup

import app.guesthome.ReloadState
import app.account3.LoyaltyMember
import app.loyalty.ModuleApiModel as PublicOffer
import wallet.model.GiftCard
import wallet.model.Reward
import wallet.model.SettingsBase as Offer

/**
 * Wallet state after a successful first load; the two last-updated values are kept as strings.
 */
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
) : WalletState()
