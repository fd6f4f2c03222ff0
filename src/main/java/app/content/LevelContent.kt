/*
 * Pairs a __typename with nullable nav container and full asset card fragments.
 */
package app.content

data class LevelContent(
    val __typename: String,
    val navContainer: OnNavContainer2?,
    val fullAssetCard: FullAssetCard1?
) {
    override fun toString() = "LevelContent(__typename=${__typename}, onNavContainer=$navContainer, onFullAssetCard=$fullAssetCard)"
}
