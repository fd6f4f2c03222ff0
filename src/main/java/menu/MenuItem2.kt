package menu

/**
 * An item of the account menu as the navigation service lists it: its label, what it opens, its link
 * and path, its icon, whether a section break follows, and who is offered it.
 */
data class MenuItem2(
    val label: String,
    val type: ChannelType,
    val link: String,
    val image: MenuItemImage?,
    val sectionBreak: Boolean,
    val path: String,
    val guestOrLoyaltyStatus: GuestType,
) {
    /** [type], under the name the account screen filters by. */
    val channelType: ChannelType get() = type

    /** [guestOrLoyaltyStatus], under the name the bottom navigation filters by. */
    val guestType: GuestType get() = guestOrLoyaltyStatus

    /** [path], under the name the menu's destination resolver matches a sub-path by. */
    val route: String get() = path

    /** [label], under the name the account screen reads. */
    val title: String get() = label
}
