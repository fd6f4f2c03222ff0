package app.listing2

/** What fills a specialty listing page's header behind its title. */
enum class BackgroundType {
    IMAGE,
    SOLID_COLOR,
    GRADIENT_COLOR,
}
