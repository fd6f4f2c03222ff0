/*
 * Serves as the click callback for wallet tiles, with the constructor's kind code picking the tile
 * family: 0 for rewards, 1 for deals, 2 for offers, and any other value for gift cards. Every
 * family except deals first sends an analytics event, then passes the position and its list to the
 * matching presenter method.
 */
package app.ui.composables

import app.startup.ConsentTypeA
import app.startup.ConsentTypeB
import app.startup.GuestMode
import app.startup.InitialLoadSucceeded
import app.startup.WalletComponent
import app.util.AnalyticsTracker
import wallet.model.SmallOffer

class WalletTileClickHandler(
    private val presenter: WalletComponent,
    private val contentState: InitialLoadSucceeded,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) = when (kind) {
        0 -> {
            val rewards = contentState.rewards
            // position must lie within the rewards list; otherwise the lookup throws before any
            // event is sent.
            val reward = rewards[position]
            AnalyticsTracker.track(
                component = presenter,
                event = "Reward Tile Selected",
                attributes = buildMap<String, Any> {
                    this["CTA_Button"] = "Reward Tile Selected"
                    this["Destination_Link"] = "reward details"
                    // Optional fields are added only when they are non-null, because the map holds
                    // non-null Any values.
                    reward.pinkText?.also { this["Module_Name"] = it }
                    this["Expiry"] = reward.expiration.formatDate()
                    // Positions are reported 1-based, so a click on index 0 is sent as 1.
                    this["Module_Position"] = position + 1
                    presenter.totalTilesDisplayed()
                        ?.also { this["Total_Tile_Modules_Displayed"] = it }
                    this["Redemption_Filter"] = reward.rewardDetails.details.openAddress()
                }
            )
            presenter.onRewardClick(position, rewards)
        }

        // Deal clicks send no analytics event here.
        1 -> presenter.onDealClick(position, contentState.todayDeals)
        2 -> {
            // This applies the same filter to the same state as the offer section, so position
            // refers to the tapped offer.
            val offers = contentState.offers.filterIsInstance<SmallOffer>()
            val offer = offers[position]
            AnalyticsTracker.track(
                component = presenter,
                event = "Offer Tile Selected",
                attributes = buildMap<String, Any> {
                    this["CTA_Button"] = "Offer Tile Selected"
                    this["Destination_Link"] = "offer details"
                    this["Module_Position"] = position + 1
                    offer.headline?.also { this["Module_Name"] = it }
                    this["Expiry"] = offer.expiration.formatDate()
                    this["Redemption_Filter"] = offer.details.details.openAddress()
                    // The total is read from the presenter's current offer state, not from
                    // contentState. Consent and guest states add no total, and a loaded state adds
                    // its small-offer count as a string.
                    when (presenter.offerStateHolder.value) {
                        ConsentTypeA,
                        ConsentTypeB,
                        is GuestMode -> null
                        is InitialLoadSucceeded -> {
                            (presenter.offerStateHolder.value as InitialLoadSucceeded)
                                .offers.filterIsInstance<SmallOffer>().size.toString()
                        }
                    }?.also { this["Total_Tile_Modules_Displayed"] = it }
                }
            )
            presenter.onOfferClick(position, offers)
        }

        else -> {
            // Gift card events carry only fixed attributes, with no position or item details.
            val giftCards = contentState.giftCards
            AnalyticsTracker.track(
                component = presenter,
                event = "Gift Card Tile Selected",
                attributes = buildMap<String, Any> {
                    this["CTA_Button"] = "Gift Card Tile Selected"
                    this["Destination_Link"] = "gift card details"
                }
            )
            presenter.onGiftCardClick(position, giftCards)
        }
    }
}
