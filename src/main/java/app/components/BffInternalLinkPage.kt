package app.components

/**
 * Internal class representing an internal page
 * @property uid Internal references UID
 * @property contentTypeId Internal references type
 * @property title Internal references title
 * @property pageTitle Internal references pageTitle
 * @property url Internal references URL
 */
internal data class BffInternalLinkPage(
    val uid: String,
    val contentTypeId: String,
    val title: String,
    val pageTitle: String,
    val url: String?,
)
