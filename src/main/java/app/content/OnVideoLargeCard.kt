/*
 * Holds large video card data in which uid and contentTypeID are required and every other field is
 * nullable.
 */
package app.content

data class OnVideoLargeCard(
    val uid: String,
    val contentTypeID: String,
    val title: String?,
    val cardType: String?,
    val badgeIcon: BadgeIcon?,
    val video: Video4?,
    val fullAssest: FullAsset?
)
