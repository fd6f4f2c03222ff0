package app.content

/** The BottomNavListItem fragment of the bottom navigation's page entries: its navigation list items. */
data class BottomNavListItem(
    val navigationListItems: List<NavigationListItem>,
)
