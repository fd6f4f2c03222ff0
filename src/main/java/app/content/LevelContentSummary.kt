/*
 * Same shape as LevelContent, using OnNavContainer and FullAssetCard; toString also prints
 * LevelContent.
 */
package app.content

data class LevelContentSummary(
    val __typename: String,
    val navContainer: OnNavContainer?,
    val fullAssetCard: FullAssetCard?
) {
    override fun toString() = "LevelContent(__typename=${__typename}, onNavContainer=$navContainer, onFullAssetCard=$fullAssetCard)"
}
