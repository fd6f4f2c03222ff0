/*
 * A large video card: uid and content type id are required, while video, badge and asset variants
 * are optional.
 */
package app.content

data class OnVideoLargeCard2(
    val uid: String,
    val contentTypeID: String,
    val title: String?,
    val locale: String?,
    val cardType: String?,
    val video: Video5?,
    val badgeIcon: BadgeIcon2?,
    val fullAssest: FullAssest?,
    val fullBleed: FullBleed?,
    val shoppableVideo: ShoppableVideo?
)
