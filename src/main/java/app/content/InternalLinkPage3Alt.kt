/*
 * Holds the same fields as InternalLinkPage33 but is a separate type, so instances never compare
 * equal to it.
 */
package app.content

data class InternalLinkPage3Alt (
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    /**
     * Output label matches InternalLinkPage33's, so logs alone can't tell the two apart.
     */
    override fun toString(): String =
        "InternalLinkPage3(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
