/*
 * Keeps only a linked page's uid and content type id; printed as InternalLinkPage1.
 */
package app.content

data class InternalLinkPageSummary(
    val uid: String?,
    val contentTypeId: String?
) {
    override fun toString(): String = "InternalLinkPage1(uid=$uid, contentTypeId=$contentTypeId)"
}
