package support

import messages.PageTarget

/** Reads the page id that a web page sends (its deep link's or message's `pageId`). */
object ColorDataAdapter2 {
    /** The page named by [pageId], its constant's name in any case; null for an id the app doesn't know. */
    @JvmStatic
    fun parsePageTarget(pageId: String): PageTarget? =
        PageTarget.entries.firstOrNull { it.name.equals(pageId, ignoreCase = true) }
}
