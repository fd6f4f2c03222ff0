/*
 * Holds the data for a large multi-price promo card: media, colors, badges, a possibly null link
 * and a list of possibly null promotions. Its cardType defaults to MULTI_PRICE_PROMO, and it
 * extends LoadingState, imported here as Modular6LCard.
 */
package app.components

import app.content.MultiPricePromotion as BffMultiPricePromotionData
import bottomnavigation.models.Link
import app.components.LoadingState as Modular6LCard

data class LargeCardMultiPricePromo(
    override val uid: String?,
    val cardType: CardType = CardType.MULTI_PRICE_PROMO,
    override val mediaData: BffMediaData?,
    override val colorData: BffColorData,
    override val ctaLabel: String?,
    override val badgeData: BffBadgeData,
    val imageBadgePlacement: ImageBadgePlacement,
    val videoBadgePlacement: ImageBadgePlacement,
    override val listId: Int,
    val multiPricePromotions: List<BffMultiPricePromotionData?>,
    val link: Link?
) :Modular6LCard()
