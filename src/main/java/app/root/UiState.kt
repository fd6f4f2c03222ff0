package app.root

/** The root configurations that are saved with the stack. */
typealias UiState = DetailKey
