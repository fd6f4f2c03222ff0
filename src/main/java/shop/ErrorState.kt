package shop

import app.util.UiState

/** The shop list's failed load, with where a reload of it stands (none before the first retry). */
data class ErrorState(val reloadState: ReloadStatus?) : UiState()
