/*
 * Describes a linked page by uid, content type id, title, page title and URL, all nullable;
 * toString drops the 4.
 */
package app.content

data class InternalLinkPage4(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
