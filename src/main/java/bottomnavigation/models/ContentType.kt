package bottomnavigation.models

/** The kind of a navigation entry's content (its content type uid; app.support's toNavType reads it from the uid). */
enum class ContentType {
    NAV,
    END_NAV,
    PLP,
    APP_BOTTOM_NAV,
    APP_BOTTOM_END_NAV,
    NAV_CONTAINER,
    FULL_ASSET_CARD,
    VIDEO_LARGE_CARD,
    STORYTELLING_LANDING_PAGE,
    UNKNOWN,
}
