/*
 * Has the same five fields as InternalLinkPage5 but is a distinct class, so instances of the two
 * never compare equal.
 */
package app.content

data class InternalLinkPageFull(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
)
