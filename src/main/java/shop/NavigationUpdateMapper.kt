package shop

import app.util.CategoryPane

class NavigationUpdateMapper(
    private val pane: CategoryPane,
    private val paneState: CategoryPaneState,
    private val mode: Int
) : (CategoryScreenState) -> CategoryScreenState {
    /**
     * Mode 0 needs a CategoryDetailPane and any other mode a CategoryListPane; a mismatched pane
     * fails the cast.
     */
    override fun invoke(state: CategoryScreenState): CategoryScreenState = when (mode) {
        0 -> state.copy(pane = (pane as CategoryDetailPane).copy(paneState = paneState))
        else -> state.copy(pane = (pane as CategoryListPane).copy(paneState = paneState))
    }
}
