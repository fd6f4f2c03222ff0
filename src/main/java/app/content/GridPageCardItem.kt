/*
 * Holds a required __typename and three nullable card variants; nothing here requires any variant
 * to be set.
 */
package app.content

public data class GridPageCardItem (
    val __typename: String,
    val onFeaturedProductLargeCard: OnFeaturedProductLargeCard?,
    val onVideoLargeCard: OnVideoLargeCard?,
    val onLargeCardBlock: OnLargeCardBlock?
)
