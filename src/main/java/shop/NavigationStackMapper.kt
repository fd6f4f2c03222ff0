/*
 * Copies a screen state, swapping in the given pane with the new pane state attached; the pane's
 * type must match the mode.
 */
package shop

import app.util.ShopPane

class NavigationStackMapper(
    private val pane: ShopPane,
    private val paneState: PaneState,
    private val mode: Int
) : (ShopScreenState) -> ShopScreenState {
    /**
     * Mode 0 casts to `ShopListPane` and any other mode to `ShopNavigationPane`; a mismatched pane
     * fails the cast.
     */
    override fun invoke(state: ShopScreenState): ShopScreenState = when (mode) {
        0 -> state.copy(pane = (pane as ShopListPane).copy(paneState = paneState))
        else -> state.copy(pane = (pane as ShopNavigationPane).copy(paneState = paneState))
    }
}
