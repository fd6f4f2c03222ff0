/*
 * Describes a large card block in which only uid and contentTypeID are required; the badge,
 * promotion and multi-price promotion lists are untyped List<*>.
 */
package app.content

/**
 * There is no toString override, so the generated one prints all seventeen properties.
 */
data class OnLargeCardBlock(
    val title: String?,
    val uid: String,
    val contentTypeID: String,
    val cardType: String?,
    val locale: String?,
    val ctaLabel: String?,
    val activateCtaLabel: String?,
    val bondAcceleratorContentKey: String?,
    val videoBadgePlacement: String?,
    val videoBadgePosition: VideoBadgePosition3?,
    val badgeData: List<*>?,
    val colorData: ColorData32?,
    val imageBadgePosition: ImageBadgePosition2?,
    val mediaType: ProductMedia?,
    val thematicCard: ThematicCard2?,
    val promotion: List<*>?,
    val multiPricePromotion: List<*>?
)
