package app.reducers

import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.ProductListState
import app.dalnetro.StateReducer

/**
 * The love-it list's state steps that its sync callbacks (`app.compose.ActionCallbacks`) apply, by [kind]: 11 as a
 * reload starts, 10 when the reload brings no page, 9 when the next page brings none (the loaded list stays, no longer
 * loading its next page). Kinds 7 and 8 (the callbacks' last two) are told by no caller and change nothing.
 */
class ListStateReducer(private val kind: Int) : (ProductListState) -> ProductListState {
    override fun invoke(state: ProductListState): ProductListState = when (kind) {
        11 -> StateReducer.LoadingState()(state)
        10 -> StateReducer.EmptyState()(state)
        9 -> when (val loaded = state.uiState) {
            is InitialLoadSucceeded -> state.copy(uiState = loaded.copy(isNextPageLoading = false))
            else -> state
        }
        else -> state
    }
}
