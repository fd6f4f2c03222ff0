package app.util

/**
 * An event of a screen's load (for example its first load succeeding); each screen's events
 * extend it.
 */
abstract class LoadEvent
