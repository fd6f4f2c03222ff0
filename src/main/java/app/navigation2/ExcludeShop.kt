package app.navigation2

// Drops earlier entries of the tab's type and puts the tab on top of the stack.
internal class ExcludeShop(
    val tab: TabBarLink.Shop,
    val index: Int,
) : (List<TabBarLink>) -> List<TabBarLink> {
    /**
     * Filtering by class removes every earlier Shop entry, so at most one remains, always last.
     */
    override fun invoke(stack: List<TabBarLink>): List<TabBarLink> =
        stack.filterNot { it::class == tab::class } + tab
}
