package bottomnavigation.models

/** How a navigation container shows its cards (app.support's toCarouselType reads it from the container's type). */
enum class CardType { FeaturedListItem, FeaturedCardCarousel, FullAssetCarousel, TopOffers, Unknown }
