/*
 * Holds an image's title, URL and optional pixel size as media data, encoded through
 * BffImageDataSerializer rather than a generated serializer.
 */
package app.components

import kotlinx.serialization.Serializable

@Serializable(with = BffImageDataSerializer::class)
data class BffImageData(
    val height: Int?,
    val width: Int?,
    val title: String,
    val url: String,
) : BffMediaData() {
    // Field order for toString and hashCode differs from the constructor order
    override fun toString(): String = "BffImageData(title=$title, url=$url, height=$height, width=$width)"

    /**
     * Mixes title, url, height and width with multiplier 31, a null size adding 0, matching the
     * four fields equals compares.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }
}
