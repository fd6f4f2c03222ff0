package app.navigation2

/** The tab bar's selection: its tabs and the menu item chosen from a link's menu id. */
data class TabSelectionState(val items: List<Any?>, val menuItemId: Int? = null)
