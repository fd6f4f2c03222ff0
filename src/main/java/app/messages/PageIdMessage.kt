/*
 * Web page message carrying a PageId and a link that may be null.
 */
package app.messages

data class PageIdMessage(
    @JvmField val pageId: PageId,
    @JvmField val link: String?
) : WebPageMessage()
