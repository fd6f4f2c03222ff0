/*
 * Card content record where uid and contentTypeUid are required and all other fields are nullable.
 */
package app.content

/**
 * Foreground images and promotions are untyped lists that need casts before use.
 */
data class OnBackgroundWithImageCard(
    val uid: String,
    val contentTypeUid: String,
    val headerType: String?,
    val pageDescription: String?,
    val colorData: ColorData12?,
    val backgroundImage: BackgroundImage?,
    val foregroundImages: List<*>?,
    val promotions: List<*>?
)
