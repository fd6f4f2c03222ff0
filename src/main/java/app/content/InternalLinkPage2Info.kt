/*
 * Holds the nullable uid, content type id, title, page title and url of an internal link, printed
 * as InternalLinkPage2.
 */
package app.content

data class InternalLinkPage2Info(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage2(uid=${uid}, contentTypeId=${contentTypeId}, title=${title}, pageTitle=${pageTitle}, url=${url})"
}
