package shop

import app.util.UiState

// Puts the reload status into the shop state; id picks the target ui state.
class ShopStateReducer(
    private val uiState: UiState,
    private val value: ReloadStatus,
    private val id: Int,
) : Function1<ShopState, ShopState> {

    /**
     * The uiState given to the constructor is copied, not state.uiState; a wrong subtype throws
     * ClassCastException.
     */
    override fun invoke(state: ShopState): ShopState =
        when (id) {
            // Id 0 expects a LoadedUiState, and any other id expects a ReloadUiState.
            0 -> state.copy(uiState = (uiState as LoadedUiState).copy(reloadStatus = value))
            else -> state.copy(uiState = (uiState as ReloadUiState).copy(reloadStatus = value))
        }
}
