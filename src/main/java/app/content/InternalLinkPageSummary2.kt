/*
 * Holds three nullable strings; equality, hashing and copy are generated per field.
 */
package app.content

data class InternalLinkPageSummary2(
    val uid: String?,
    val contentTypeId: String?,
    val pageTitle: String?
)
