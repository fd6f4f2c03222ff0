package app.support

/**
 * A loaded carousel as a page's recommendation result holds it (shop.RecommendationSucceeded's blocks): the
 * carousel alone, as the storytelling landing's carousel loader stores it (written: the product page's carousel
 * loader names it).
 */
object ModularBlockContentCopy {
    fun of(carousel: Any): List<Any> = listOf(carousel)
}
