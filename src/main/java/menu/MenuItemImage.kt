package menu

/** A menu item's icon: its image path and its text for accessibility. */
data class MenuItemImage(val src: String, val alt: String)
