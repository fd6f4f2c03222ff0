/*
 * Holds the same five nullable link fields as InternalLinkPage2Info, and its toString uses the
 * same InternalLinkPage2 label.
 */
package app.content

data class InternalLinkPage2Summary(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage2(uid=${uid}, contentTypeId=${contentTypeId}, title=${title}, pageTitle=${pageTitle}, url=${url})"
}
