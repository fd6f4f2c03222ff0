/*
 * Same fields as ImageAsset but a distinct type, so the generated equals never matches an
 * ImageAsset holding identical values.
 */
package app.content

data class ImageChoice(
    val uid: String?,
    val contentTypeID: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?,
) {
    /**
     * Output matches ImageAsset's for equal values, so printed text cannot tell the two apart.
     */
    override fun toString(): String =
        "Image(uid=$uid, contentTypeID=$contentTypeID, fileName=$fileName, url=$url, title=$title" +
            ", selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
