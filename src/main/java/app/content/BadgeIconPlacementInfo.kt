/*
 * Pairs a typed badge position with an enable flag and an image file, all nullable.
 */
package app.content

data class BadgeIconPlacementInfo(
    val badgeIconPosition: BadgePositionValue?,
    val badgeIconEnable: Boolean?,
    val badgeIconImageFile: String?
) {
    /**
     * Prints under the label BadgeIcon.
     */
    override fun toString(): String {
        return "BadgeIcon(badgeIconPosition=$badgeIconPosition, badgeIconEnable=$badgeIconEnable, " +
            "badgeIconImageFile=$badgeIconImageFile)"
    }
}
