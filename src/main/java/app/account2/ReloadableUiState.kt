/*
 * Pairs any UiState with a flag for whether a reload is in progress.
 */
package app.account2

import app.util.UiState

data class ReloadableUiState(
    val uiState: UiState,
    val isReloading: Boolean,
)
