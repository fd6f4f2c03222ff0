/*
 * Carries a featured product card's fields, where only uid and contentTypeID are non-null and
 * productPicker entries are untyped.
 */
package app.content

data class OnFeaturedProductLargeCard (
    val uid : String,
    val contentTypeID : String,
    val title : String?,
    val locale : String?,
    val imageFile : ImageFile1?,
    val colorData : ColorData22?,
    val badgeIcon : BadgeIconPlacementInfo?,
    val imageBadgePosition : ImageBadgePosition3?,
    val productPicker : List<Any>?
)
