/*
 * Holds an asset card's GraphQL __typename alongside two nullable per-type variants, full-asset
 * and background-with-image.
 */
package app.content

data class AssetCard(
    val __typename: String,
    val onFullAssetCard: OnFullAssetCard?,
    val onBackgroundWithImageCard: OnBackgroundWithImageCard?,
)
