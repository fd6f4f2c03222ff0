package app.util

/**
 * The state a screen shows (loading, loaded, failed ...); each screen's states extend it.
 */
abstract class UiState
