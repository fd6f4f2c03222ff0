/*
 * Describes an internal link target by its uid, content type id, title, page title and URL, all of
 * them nullable.
 */
package app.content

data class InternalLinkPage7(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    /**
     * Printed output is labelled InternalLinkPage.
     */
    override fun toString(): String =
        "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
