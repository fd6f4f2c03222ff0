/*
 * Holds a linked page's uid and content type id, both possibly null.
 */
package app.content

data class InternalLinkPage6(
    val uid: String?,
    val contentTypeId: String?
)
