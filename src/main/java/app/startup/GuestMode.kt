/*
 * Wallet state for a guest: only today's deals and a refresh flag.
 */
package app.startup

import wallet.model.TodayDeal as PublicOffer

data class GuestMode(
  val todayDeals: List<PublicOffer?>,
  val refreshingTabsData: Boolean
) : WalletState()
