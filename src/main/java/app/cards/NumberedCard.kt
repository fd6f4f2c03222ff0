/*
 * Offer card that takes only a background color and offer items, while type, tag, image, title and
 * button label are fixed. Generated equals compares just the two constructor properties, which
 * matches the custom hashCode because the fixed values never differ between instances.
 */
package app.cards

import app.color.Color2

data class NumberedCard(
    val cardBgColor: Color2?,
    val offerItemList: List<OfferItem>
) {
    val cardType: CardType = CardType.OFFER
    val offerTag: String = "Ends today!"
    val imageUrl: String = "https://images.shop.example/catalog/hires/028009607.jpg?sh=471"
    val title: String = "All Lip Care for $3.95"
    val cta: String = "Shop now"

    // The fixed values take part in the hash as if they were constructor properties
    override fun hashCode(): Int {
        // A null color starts at 0; items are mixed in between title and cta, so reordering these
        // steps changes every hash.
        var result = cardBgColor?.hashCode() ?: 0
        result = result * 31 + cardType.hashCode()
        result = result * 31 + offerTag.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + offerItemList.hashCode()
        result = result * 31 + cta.hashCode()
        return result
    }

    override fun toString(): String =
        "NumberedCard(cardBgColor=$cardBgColor, " +
                "cardType=$cardType, " +
                "offerTag=$offerTag, " +
                "imageUrl=$imageUrl, title=$title, " +
                "offerItemList=$offerItemList, " +
                "cta=$cta)"
}
