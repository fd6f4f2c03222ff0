/*
 * Holds optional badge icon settings: an image file, an enable flag and a placement, each of which
 * may be null.
 */
package app.content

data class BadgeIcon(
    val badgeIconImageFile: String?,
    val badgeIconEnable: Boolean?,
    val badgeIconPlacement: String?
) {
    override fun toString(): String {
        return "BadgeIcon1(badgeIconImageFile=$badgeIconImageFile, badgeIconEnable=$badgeIconEnable, badgeIconPlacement=$badgeIconPlacement)"
    }
}
