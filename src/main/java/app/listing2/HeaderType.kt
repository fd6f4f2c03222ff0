package app.listing2

/** How a specialty listing page's header lays out its title and asset. */
enum class HeaderType {
    FULL_BLEED,
    UPPER_RIGHT_ASSET,
    LOWER_RIGHT_ASSET,
}
