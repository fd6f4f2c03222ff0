package app.util

import app.content.model.ContentLinkType
import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleLink
import app.wallet.response.OfferApiModel
import datetime.Timestamp
import kotlinx.datetime.Instant
import wallet.model.IconType
import wallet.model.Reward
import wallet.model.RewardDetails
import wallet.model.SettingsBase
import wallet.model.SmallOffer
import wallet.model.SmallOfferDetails

/** The member's coupons from the coupon service as the wallet's sections. */
object OfferUtils {
    /** The rewards (the loyalty-related coupons) and the offers (the others), each ordered by expiration. */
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
        val smallOffers = offers.filter { it.loyaltyRelatedOffer != true }.map { offer ->
            SmallOffer(
                unreadId = offer.offerId ?: offer.joinOfferCodes(),
                pinkTitle = offer.introText,
                iconType = IconType(offer.offerType.orEmpty()),
                headline = offer.title,
                expiration = Instant.fromEpochMilliseconds(offer.expiration.toEpochMilliseconds()),
                descriptionText = offer.description,
                details = SmallOfferDetails(
                    imageThumbnail = offer.imageThumbnail?.toModel(),
                    ctaLink = offer.shopCta?.link?.href?.let {
                        ContentModuleCTA(ContentModuleLink(offer.shopCta?.text ?: offer.shopCta?.link?.title, it, ContentLinkType.SHOP))
                    },
                    ctaButtonText = offer.shopCta?.text,
                    barCode = offer.barCode,
                    title = offer.title,
                    bullet = offer.description,
                    onlineOfferCode = offer.onlineOfferCode,
                    channelType = offer.getOnlineAvailability(),
                ),
            )
        }.sortedBy { it.expiration }
        return rewards to smallOffers
    }
}
