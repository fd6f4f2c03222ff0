package app.util

import app.wallet.response.OfferApiModel
import wallet.model.AllChannelsType
import wallet.model.BonusActivation
import wallet.model.BonusActivationDetails
import wallet.model.InStoreType
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType
import wallet.model.Reward
import wallet.model.RewardDetails
import wallet.model.SmallOffer
import wallet.model.SmallOfferDetails

// Moved as it stands from OfferUtils.kt: the wallet's rewards and offers sections, written against another version of the
// wallet models (BonusActivation, BonusActivationDetails, CopyMapper, BenefitMapper in no file; the built Reward,
// SmallOffer and their details have other fields).
fun buildOfferSections(offers: List<OfferApiModel>): Pair<List<Reward>, List<Any>> {
    // Rewards are kept out of the offer list here and built separately below.
    val filteredOffers = offers.filter { it.isReward != true }

    val mappedOfferList: List<Any> = filteredOffers.mapNotNull { offer ->
        val isBonus = offer.type == "Bonus"
        val webImages = offer.content

        // Only bonus offers still short of their required count become activation cards; a missing
        // completed or required count is treated as zero, so a missing required count never
        // qualifies.
        if (isBonus && (offer.completedCount ?: 0) < (offer.requiredCount ?: 0)) {
            val categoryUuid = offer.campaignId

            // A bonus offer without a campaign id yields null and is dropped by mapNotNull.
            if (categoryUuid != null) {
                val header = webImages?.firstOrNull()?.text ?: ""
                // Empty when the first entry is missing or has no bullets; otherwise its first bullet as text
                val description = if (webImages?.firstOrNull()?.bullets.isNullOrEmpty()) {
                    ""
                } else {
                    // Only reached when the first entry has at least one bullet.
                    webImages?.firstOrNull()?.bullets?.get(0).toString()
                }
                val code = offer.joinOfferCodes()
                val redemptionDetails = offer.offerCopy?.let { CopyMapper.map(it) }
                val expiration = offer.getExpiration()
                val upload = offer.benefit?.let { BenefitMapper.map(it) }
                // Activated offers follow the uncommitted flag, offers marked as not activated count as uncommitted
                val uncommitted = when (offer.activated) {
                    true -> offer.uncommitted ?: false
                    false -> true
                    // An offer with no activated flag is treated as committed.
                    null -> false
                }

                BonusActivation(
                    activationDetails = BonusActivationDetails(header = header, description = description),
                    communityId = offer.communityId,
                    campaignId = categoryUuid,
                    expiration = expiration,
                    uncommitted = uncommitted,
                    hasViewBonusDetails = offer.viewDetails,
                    redemptionDetails = redemptionDetails,
                    benefitDetails = upload,
                    code = code,
                )
            } else null
        } else if (isBonus.not() && offer.isReward != true && offer.hidden != true && offer.redeemed != true) {
            val code = offer.joinOfferCodes()
            val priority = offer.type == "Cap Benefit"
            // Cap Benefit offers always get a tag, falling back to the default label when their
            // own tag is null; other offers without a tag get none.
            val tag = if (offer.tag.isNullOrEmpty() && priority.not()) {
                null
            } else {
                offer.tag ?: "JUST FOR YOU!"
            }

            val expiration = offer.getExpiration()
            val copy = offer.offerCopy?.let { CopyMapper.map(it) }
            val benefitDetails = offer.benefit?.let { BenefitMapper.map(it) }

            val details = SmallOfferDetails(
                messageDetails = webImages?.firstOrNull()?.text?.plus("<br>"),
                benefitDetails = benefitDetails,
                copy = copy,
                imageUrl = offer.benefit?.imageUrl,
                heading = offer.heading,
                bullets = webImages?.firstOrNull()?.bullets?.joinToString()?.replace("\n", "<br>"),
                legalText = offer.legalText,
                availability = offer.getOnlineAvailability(),
            )

            SmallOffer(
                code = code,
                tag = tag,
                availability = offer.getAvailability(),
                hasViewOfferDetails = offer.viewDetails,
                expiration = expiration,
                availabilityText = when (offer.getAvailability()) {
                    is OnlineAndInStoreType -> "Online & In Store"
                    is InStoreType -> "InStore"
                    is OnlineType -> "Online"
                    is AllChannelsType -> "All"
                } + ". One time use only.", //dynamic based on availability type
                details = details,
            )
        } else null
    }

    // Bonus cards always come before small offers, each group ordered by expiration.
    val bonusOffers = mappedOfferList
        .filterIsInstance<BonusActivation>()
        .sortedBy { it.expiration }

    val smallOffers = mappedOfferList
        .filterIsInstance<SmallOffer>()
        .sortedBy { it.expiration }

    val results = bonusOffers + smallOffers

    val reward = offers
        .filter { it.isReward == true }
        .map { offer ->
            val bullets = offer.content?.firstOrNull()?.text ?: ""
            val heading = offer.content?.firstOrNull()?.bullets?.firstOrNull() ?: ""
            val code = offer.joinOfferCodes()
            val redemptionDetails = offer.offerCopy?.let { CopyMapper.map(it) }
            val benefitDetails = offer.benefit?.let { BenefitMapper.map(it) }

            Reward(
                code = code,
                hasViewOfferDetails = offer.viewDetails,
                expiration = offer.getExpiration(),
                details = RewardDetails(
                    copy = redemptionDetails,
                    heading = offer.heading,
                    bullets = bullets,
                    horizontalBullet = heading,
                    legalText = offer.legalText,
                    expiration = offer.getExpiration(),
                    benefitDetails = benefitDetails?.link,
                    availability = offer.getOnlineAvailability(),
                ),
                tag = offer.type,
            )
        }.sortedBy { it.expiration }

    // First holds rewards, second holds bonus activations followed by small offers.
    return reward to results
}
