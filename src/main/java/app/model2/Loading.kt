package app.model2

import app.util.UiState

/** The search landing's suggestions before they have loaded (the screen shows a spinner for it). */
object Loading : UiState()
