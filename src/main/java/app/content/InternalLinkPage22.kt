/*
 * The same nullable link-page fields as InternalLinkPage2, but toString reports the name
 * InternalLinkPage2.
 */
package app.content

data class InternalLinkPage22(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage2(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
