package app.components

/** A modular block's content type, by the uid the content service gives it; any other uid is UNKNOWN. */
enum class InternalLinkPageAdapter2(val value: String) {
    MODULAR_BLOCK("modular_block"),
    TOP_OFFERS_CAROUSEL("top_offers_carousel"),
    VIDEO_LARGE_CARD("video_large_card"),
    FULL_ASSET_CARD("full_asset_card"),
    BACKGROUND_WITH_IMAGE_CARD("background_with_image_card"),
    RECOMMENDATION_CAROUSEL("recommendation_carousel"),
    UNKNOWN("unknown"),
}
