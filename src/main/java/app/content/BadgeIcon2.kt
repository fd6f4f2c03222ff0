/*
 * Holds a badge icon's settings, all four nullable, including a typed position.
 */
package app.content

data class BadgeIcon2(
    val badgeIconEnable: Boolean?,
    val badgeIconImageFile: String?,
    val badgeIconPlacement: String?,
    val badgeIconPosition: BadgeIconPosition?
) {
    /**
     * The printed label is BadgeIcon, not the class name.
     */
    override fun toString(): String {
        return "BadgeIcon(badgeIconEnable=$badgeIconEnable, badgeIconImageFile=$badgeIconImageFile, " +
            "badgeIconPlacement=$badgeIconPlacement, badgeIconPosition=$badgeIconPosition)"
    }
}
