package app.rendavo

import app.support.ItemSnapshot

/**
 * The page's state once a carousel line's quantity change is answered ([kind] 0 changed, 1 refused): the page
 * shows again the content that it held when the change began ([snapshot]).
 */
internal class CartStateUpdate(private val snapshot: ItemSnapshot, private val kind: Int) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState = state.copy(uiState = snapshot)
}
