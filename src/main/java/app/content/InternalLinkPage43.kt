/*
 * Describes an internal link target by uid, content type id, titles and url, all nullable.
 */
package app.content

data class InternalLinkPage43 (
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    /**
     * Output is labelled InternalLinkPage4 rather than the class name.
     */
    override fun toString(): String =
        "InternalLinkPage4(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
