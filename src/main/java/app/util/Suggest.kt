package app.util

/**
 * The state of a paged list screen (loading, a page loaded, failed); each list's states extend it.
 */
abstract class Suggest
