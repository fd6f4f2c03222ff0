package app.util

/**
 * The content state of a list screen (idle, loaded, failed); each screen's states extend it.
 */
abstract class ScreenContent
