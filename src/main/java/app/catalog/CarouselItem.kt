package app.catalog

/**
 * An item of a product list page's header carousel (PLPPage.header): category pills, visual
 * navigation tiles and content cards.
 */
interface CarouselItem
