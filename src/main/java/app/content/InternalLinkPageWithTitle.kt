/*
 * Holds a page's uid, content type id and title, any of which may be null.
 */
package app.content

data class InternalLinkPageWithTitle(
    val uid: String?,
    val contentTypeId: String?,
    val pageTitle: String?
)
