package app.messages

import app.support.ViewDragCallback

/**
 * Page identifier payload; the link may be null when none accompanies it.
 */
data class PageIdMessage(
    val pageId: PageId,
    val link: String?
) : ViewDragCallback()
