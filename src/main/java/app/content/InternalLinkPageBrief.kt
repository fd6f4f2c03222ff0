/*
 * Holds three nullable strings; equality, hashing and copy are generated.
 */
package app.content

data class InternalLinkPageBrief(
    val uid: String?,
    val contentTypeId: String?,
    val pageTitle: String?
)
