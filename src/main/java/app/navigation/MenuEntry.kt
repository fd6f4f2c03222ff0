package app.navigation

import app.menu.NavigationTabType

/** A tab of the bottom navigation: its title, which tab it is, and its content path. */
data class MenuEntry(val title: String, val type: NavigationTabType, val path: String)
