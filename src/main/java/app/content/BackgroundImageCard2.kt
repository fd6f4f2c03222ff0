/*
 * Holds a card's required uid, optional title, nullable foreground images, color data and
 * promotions; toString labels it OnBackgroundWithImageCard.
 */
package app.content

data class BackgroundImageCard2(
    val uid: String,
    val title: String?,
    val foregroundImages: List<ForegroundImage4?>?,
    val colorData: ColorData5?,
    val promotions: List<PromotionWithLink?>?
) {
    override fun toString(): String =
        "OnBackgroundWithImageCard(uid=${uid}, title=${title}, foregroundImages=${foregroundImages}, colorData=${colorData}, promotions=${promotions})"
}
