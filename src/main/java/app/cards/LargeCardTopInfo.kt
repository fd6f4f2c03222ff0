/*
 * Top section of large cards, shared by StandardCard and LargePriceCard, covering contrast,
 * colors, media, call to action, urgency text and badge.
 */
package app.cards

import app.color.Color2
import app.components.AppConfig
import app.components.BadgePlacement
import app.components.BffVideoData
import app.components.TitledEntry

data class LargeCardTopInfo(
    val contrast: AppConfig,
    val bgColor: Color2?,
    val imageUrl: LargeCardMediaType?,
    val videoData: BffVideoData?,
    val cta: String?,
    val ctaLink: TitledEntry?,
    val includeDisclaimer: Boolean,
    val urgencyText: String?,
    val urgencyTextColor: Color2?,
    val badgeImageUrl: String?,
    val badgeImagePlacement: BadgePlacement?,
    val listId: Int
) {
    /**
     * Shortcut for cards with only visuals and urgency set: light background with dark text, no
     * video or link, a "Shop now" label, disclaimer on, and listId -1.
     */
    constructor(
        bgColor: Color2?,
        imageUrl: LargeCardMediaType?,
        urgencyText: String?,
        urgencyTextColor: Color2?,
        badgeImageUrl: String?,
        badgeImagePlacement: BadgePlacement?
    ) : this(
        AppConfig.LIGHT_BACKGROUND_DARK_TEXT,
        bgColor,
        imageUrl,
        null,
        "Shop now",
        null,
        true,
        urgencyText,
        urgencyTextColor,
        badgeImageUrl,
        badgeImagePlacement,
        -1
    )
}
