/*
 * Carries a __typename plus two nullable card variants; toString prints GraphQL-style field
 * labels.
 */
package app.content

data class Card2(
    val typename: String,
    val backgroundWithImageCard: OnBackgroundWithImageCard2?,
    val fullAssetCard: OnFullAssetCard2?
) {
    override fun toString() =
        "Card(__typename=$typename, onBackgroundWithImageCard=$backgroundWithImageCard, onFullAssetCard=$fullAssetCard)"
}
