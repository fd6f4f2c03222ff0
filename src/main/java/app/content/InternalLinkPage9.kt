/*
 * Describes an internal link target by uid, content type id, titles and url, all nullable.
 */
package app.content

data class InternalLinkPage9 (
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    /**
     * Output is labelled InternalLinkPage, without the trailing 9.
     */
    override fun toString(): String =
        "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
