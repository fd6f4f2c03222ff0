/*
 * Immutable card record with a required uid and content type uid, while every other field may be
 * null.
 */
package app.content

data class BackgroundWithImageCard(
    val uid: String,
    val contentTypeUid: String,
    val title: String?,
    val locale: String?,
    val headerType: String?,
    val pageDescription: String?,
    val link: Link4?,
    val foregroundImages: List<Any>?,
    val backgroundImage: BackgroundImage4?,
    val promotions: List<Any>?
)
