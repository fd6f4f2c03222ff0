package app.account2

import app.util.UiState

/** A screen before its first content is shown (the points history before its first page or kept pages, the search landing before its suggestions). */
object LoadingState : UiState()
