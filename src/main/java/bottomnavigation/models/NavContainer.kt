/*
 * Groups a list of ShopCards under one card type and an optional headline as a single NavCard.
 */
package bottomnavigation.models

data class NavContainer(
    val uid: String,
    val contentTypeUid: ContentType,
    val cardType: CardType,
    val cards: List<ShopCard>,
    val containerHeadline: String?
) :NavCard {
    override fun contentType(): ContentType = contentTypeUid
}
