package shop

import app.util.UiState

// Sets one of the loaded state's flags; id picks which one.
class ShopFlagReducer(
    private val uiState: UiState,
    private val value: Boolean,
    private val id: Int,
) : Function1<ShopState, ShopState> {

    /**
     * The uiState given to the constructor must be a LoadedUiState, or the cast throws.
     */
    override fun invoke(state: ShopState): ShopState =
        when (id) {
            // Id 0 sets isLoading; every other id sets isUpdating.
            0 -> state.copy(uiState = (uiState as LoadedUiState).copy(isLoading = value))
            else -> state.copy(uiState = (uiState as LoadedUiState).copy(isUpdating = value))
        }
}
