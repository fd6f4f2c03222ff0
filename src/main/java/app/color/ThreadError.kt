package app.color

/**
 * Thrown when a name is registered a second time in a theme, scheme or registry.
 */
class ThreadError : IllegalStateException("attempted to overwrite an existing value")
