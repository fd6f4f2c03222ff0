package app.account2

import app.util.UiState

/** The points history before its first page or kept pages are shown. */
object LoadingState : UiState()
