/*
 * Holds the data for a promotional large card: the card fields declared by LoadingState, plus
 * promotions and an optional link.
 */
package app.components

import bottomnavigation.models.Link

/**
 * cardType defaults to PROMO, so callers may omit it.
 */
data class LargeCardPromo(
    override val uid: String?,
    val cardType: CardType = CardType.PROMO,
    override val mediaData: BffMediaData?,
    override val colorData: BffColorData,
    override val ctaLabel: String?,
    override val badgeData: BffBadgeData,
    val imageBadgePlacement: ImageBadgePlacement,
    val videoBadgePlacement: ImageBadgePlacement,
    override val listId: Int,
    val promotions: List<Promotion?>,
    val link: Link?
): LoadingState()
