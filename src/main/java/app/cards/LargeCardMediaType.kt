/*
 * Media reference for large cards, with a derived aspect ratio.
 */
package app.cards

data class LargeCardMediaType(
    val url: String,
    val filename: String?,
    val id: String? = null,
    val thumbnailUrl: String? = null,
    val thumbnailTitle: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) {
    /**
     * Float division, e.g. 1600x900 gives about 1.78; a zero side gives 0.
     */
    val aspectRatio: Float = if (width == 0 || height == 0) 0f else width / height.toFloat()
}
