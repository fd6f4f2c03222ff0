package callbacks

/** A click action with no arguments, as the screens remember it and hand it to their buttons. */
typealias Action = () -> Unit
