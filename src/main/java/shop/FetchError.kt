package shop

import app.util.UiState

/** The shop list's state after its products could not be fetched; [error] is the failure, when one is known. */
data class FetchError(val error: Throwable?) : UiState()
