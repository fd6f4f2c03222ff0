package app.util

import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.wallet.response.OfferApiModel
import datetime.Timestamp
import wallet.model.Reward
import wallet.model.RewardDetails
import wallet.model.SettingsBase

/** The member's coupons from the coupon service as the wallet's sections. */
object OfferUtils {
    /**
     * The rewards (the loyalty-related coupons) and the offers, each ordered by expiration. The
     * offers' model (`SmallOffer`) is not in the build yet, so no coupon is listed as an offer.
     */
    fun buildOfferSections(offers: List<OfferApiModel>): Pair<List<Reward>, List<SettingsBase>> {
        val rewards = offers.filter { it.loyaltyRelatedOffer == true }.map { offer ->
            Reward(
                unreadId = offer.offerId ?: offer.joinOfferCodes(),
                headline = offer.title,
                expiration = offer.expiration,
                rewardDetails = RewardDetails(
                    imageThumbnail = offer.imageThumbnail?.toModel(),
                    barCode = offer.barCode,
                    title = offer.title,
                    bullet = offer.description,
                    onlineOfferCode = offer.onlineOfferCode,
                    storeExpirationDate = Timestamp.create(offer.storeExpirationDate ?: 0L, 0),
                    // The shop button opens its link in the shop.
                    shopCta = offer.shopCta?.link?.href?.let {
                        ContentModuleLink(offer.shopCta?.text ?: offer.shopCta?.link?.title, it, ContentLinkType.SHOP)
                    },
                    rewardType = offer.getOnlineAvailability(),
                ),
                offerType = offer.offerType,
            )
        }.sortedBy { it.expiration }
        return rewards to emptyList()
    }
}
