/*
 * A card whose __typename is always present, with one nullable field per card fragment.
 */
package app.content

data class Card(
    val __typename: String,
    val onNavFeaturedCard: OnNavFeaturedCard?,
    val onBackgroundWithImageCard: BackgroundImageCard?,
    val onFullAssetCard: FullAssetCard2?
)
