/*
 * Content component for a video large card: uid and badge icon are required, while title, card
 * type, video and full card data may be null.
 */
package app.components

import app.dispatch.ContentComponent

data class VideoLargeCard(
    val contentTypeID: InternalLinkPageAdapter2,
    val uid: String,
    val title: String?,
    val cardType: String?,
    val video: BffVideoData?,
    val badgeIcon: BffBadgeIconData,
    val videoFullLargeCard: BffVideoFullLargeCard?
): ContentComponent()
