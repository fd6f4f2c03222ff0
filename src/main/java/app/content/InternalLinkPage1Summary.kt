/*
 * Holds the same five nullable link fields as InternalLinkPage1Info, and its toString uses the
 * same InternalLinkPage1 label.
 */
package app.content

data class InternalLinkPage1Summary(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage1(uid=${uid}, contentTypeId=${contentTypeId}, title=${title}, pageTitle=${pageTitle}, url=${url})"
}
