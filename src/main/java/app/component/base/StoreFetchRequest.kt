package app.component.base

/**
 * A piece of message text: [Plain] text, or a [Hyperlink] that runs an action when tapped.
 */
sealed class StoreFetchRequest
