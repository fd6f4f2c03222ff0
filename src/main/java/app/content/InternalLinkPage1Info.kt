/*
 * Holds the nullable uid, content type id, title, page title and url of an internal link, printed
 * as InternalLinkPage1.
 */
package app.content

data class InternalLinkPage1Info(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage1(uid=${uid}, contentTypeId=${contentTypeId}, title=${title}, pageTitle=${pageTitle}, url=${url})"
}
