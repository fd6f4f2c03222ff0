/*
 * Internal link page fields, all nullable; the custom toString prints them under the name
 * InternalLinkPage.
 */
package app.content

data class InternalLinkPage2(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
) {
    override fun toString(): String =
        "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId, title=$title, pageTitle=$pageTitle, url=$url)"
}
