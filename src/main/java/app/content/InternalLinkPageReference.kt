/*
 * Holds three nullable strings, the same fields as InternalLinkPageBrief, as its own type.
 */
package app.content

data class InternalLinkPageReference(
    val uid: String?,
    val contentTypeId: String?,
    val pageTitle: String?
)
