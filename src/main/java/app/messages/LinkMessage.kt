package app.messages

import app.support.ViewDragCallback

/**
 * Link payload carrying its target, where it came from, and whether it is external.
 */
data class LinkMessage(
    val href: String,
    val origin: String,
    val external: Boolean,
) : ViewDragCallback()
