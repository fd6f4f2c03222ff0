/*
 * Holds a top-offers carousel's shared carousel fields, headline and an untyped list of background
 * image cards.
 */
package app.content

data class OnTopOffersCarousel(
    val carouselFields: CarouselFields2?,
    val headline: String?,
    val backgroundWithImageCards: List<*>?
) {
    override fun toString() = "OnTopOffersCarousel(carouselFields=$carouselFields, headline=$headline, backgroundWithImageCards=$backgroundWithImageCards)"
}
