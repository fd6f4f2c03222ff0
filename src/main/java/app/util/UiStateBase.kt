package app.util

/**
 * The state a screen shows; each screen's loaded, reloading and error states extend it.
 */
abstract class UiState
