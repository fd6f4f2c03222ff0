/*
 * Holds the data for a thematic large card: the card fields declared by LoadingState, plus
 * optional headline, body, eyebrow and link.
 */
package app.components

/**
 * cardType defaults to THEMATIC, so callers may omit it.
 */
data class LargeCardThematic(
    override val uid: String?,
    val cardType: CardType = CardType.THEMATIC,
    override val mediaData: BffMediaData?,
    override val colorData: BffColorData,
    override val ctaLabel: String?,
    override val badgeData: BffBadgeData,
    val imageBadgePlacement: ImageBadgePlacement,
    val videoBadgePlacement: ImageBadgePlacement,
    override val listId: Int,
    val thematicCardHeadline: String?,
    val thematicCardBody: String?,
    val thematicCardLink: TitledEntry?,
    val thematicCardEyebrow: String?
): LoadingState()
