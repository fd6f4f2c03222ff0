/*
 * Immutable data holder for a background-image card where only uid and contentTypeUid are required
 * and all other content is nullable.
 */
package app.content

data class BackgroundImageCard(
    val uid: String,
    val title: String?,
    val foregroundImages: List<ForegroundImage3>?,
    val promotions: List<*>?,
    val colorData: ColorScheme?,
    val contentTypeUid: String,
    val headerType: String?,
    val link: InternalLinks?,
) {
    /**
     * Reports the name OnBackgroundWithImageCard rather than the class name.
     */
    override fun toString(): String =
        "OnBackgroundWithImageCard(uid=$uid, title=$title, foregroundImages=$foregroundImages, promotions=$promotions" +
            ", colorData=$colorData, contentTypeUid=$contentTypeUid, headerType=$headerType, link=$link)"
}
