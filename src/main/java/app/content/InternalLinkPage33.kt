/*
 * Describes an internal link target by uid, content type id, title, page title and url, all
 * nullable.
 */
package app.content

data class InternalLinkPage33 (
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    /**
     * Output is labelled InternalLinkPage3, the same label InternalLinkPage3Alt prints.
     */
    override fun toString(): String =
        "InternalLinkPage3(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
