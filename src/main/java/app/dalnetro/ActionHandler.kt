/*
 * Reducers and page callbacks that write into the list state: one flips between list and grid
 * layout, one installs a first page as InitialLoadSucceeded and clears reloading, and one records
 * the next page handle on an already loaded state.
 */
package app.dalnetro

import app.paging.WishListPage
import app.support.updateState

/**
 * Flips the flag read from the current holder value, not from the passed state (the layout icon's toggle).
 */
class ListStateTransform(private val viewModel: DalneTroComponent, private val kind: Int) : (ProductListState) -> ProductListState {
    override fun invoke(state: ProductListState): ProductListState {
        return state.copy(isListView = !viewModel.stateHolder.value.isListView)
    }
}

class InitialPageHandler(private val viewModel: DalneTroComponent) : (WishListPage) -> Unit {
    override fun invoke(newPage: WishListPage) {
        viewModel.listState.updateState {
            it.copy(
                uiState = InitialLoadSucceeded(newPage.items, newPage.nextPageHandle, false),
                isReloading = false
            )
        }
    }
}

data class ActionHandler(private val viewModel: DalneTroComponent) : (WishListPage) -> Unit {
    override fun invoke(newPage: WishListPage) {
        viewModel.listState.updateState {
            // Assumes a first page is already installed; any other uiState makes this cast throw
            // ClassCastException.
            val successData = (it.uiState as InitialLoadSucceeded)
            // Only the handle changes; the loaded items are kept as they were.
            it.copy(uiState = successData.copy(nextPageHandle = newPage.nextPageHandle))
        }
    }
}
