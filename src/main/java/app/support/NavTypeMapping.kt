package app.support

import bottomnavigation.models.CardType
import bottomnavigation.models.ContentType

// Moved from the grab-bag StoreLocatorScreenKt.kt (still out): the shop tab's card and content kinds read from the
// navigation service's type names, as the shop tab's loader and the shop's stack read them.

/**
 * A null receiver and any unrecognised string both map to Unknown. Matching is exact and
 * case-sensitive.
 */
fun String?.toCarouselType(): CardType {
    if (this != null) {
        return when (this) {
            "featured-list-items" -> CardType.FeaturedListItem
            "featured-card-carousel" -> CardType.FeaturedCardCarousel
            "full-asset-carousel" -> CardType.FullAssetCarousel
            "top-offers" -> CardType.TopOffers
            else -> CardType.Unknown
        }
    }
    return CardType.Unknown
}

/**
 * Unrecognised values, including differently cased ones, map to UNKNOWN.
 */
fun String.toNavType(): ContentType {
    val navType =
        when (this) {
            "nav" -> ContentType.NAV
            "end_nav" -> ContentType.END_NAV
            "plp" -> ContentType.PLP
            "full_asset_card" -> ContentType.FULL_ASSET_CARD
            "storytelling_landing_page" -> ContentType.STORYTELLING_LANDING_PAGE
            "app_bottom_nav" -> ContentType.APP_BOTTOM_NAV
            "app_bottom_end_nav" -> ContentType.APP_BOTTOM_END_NAV
            "nav_container" -> ContentType.NAV_CONTAINER
            "video_large_card" -> ContentType.VIDEO_LARGE_CARD
            else -> ContentType.UNKNOWN
        }
    return navType
}

/** [toCarouselType] in the call form that the shop tab's loader uses. */
@JvmName("carouselTypeOf")
fun toCarouselType(cardType: String?): CardType = cardType.toCarouselType()

/** [toNavType] in the call form that the shop tab's loader uses. */
@JvmName("navTypeOf")
fun toNavType(contentTypeUid: String): ContentType = contentTypeUid.toNavType()
