package shop

import app.util.UiState

/**
 * The shop list's loaded state, with the flags its reducers set (`ShopFlagReducer`: loading, updating;
 * `ShopStateReducer`: where a reload stands).
 */
data class LoadedUiState(
    val isLoading: Boolean,
    val isUpdating: Boolean,
    val reloadStatus: ReloadStatus,
) : UiState()

/** The shop list's state while a reload runs or after it failed, with where the reload stands (`ShopStateReducer`). */
data class ReloadUiState(val reloadStatus: ReloadStatus) : UiState()

/** Where a loaded list's reload stands, under the name `InitialLoadSucceeded4` gives it (as `InitialLoadSucceeded2`/`3` hold it). */
typealias ReloadState2 = ReloadStatus
