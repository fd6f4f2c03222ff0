package app.components

/*******************
Internal icon models
********************/

/**
 * Internal class representing the content fields of the badge icon
 * @property badgeIconEnable Enable the component
 * @property badgeIconImageFile Image URL for the component
 * @property badgeIconPlacement Placement of the asset in the Image block
 */
data class BffBadgeIconData(
    val badgeIconEnable: Boolean?,
    val badgeIconImageFile: String?,
    val badgeIconPlacement: String?,
)
