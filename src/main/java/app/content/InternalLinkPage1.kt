/*
 * Optional uid, content type id, title, page title and URL of an internal link page.
 */
package app.content

data class InternalLinkPage1(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
)
