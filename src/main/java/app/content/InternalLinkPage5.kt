/*
 * Holds five nullable strings; the generated equals compares all five.
 */
package app.content

data class InternalLinkPage5(
    val uid: String?,
    val contentTypeId: String?,
    val title: String?,
    val pageTitle: String?,
    val url: String?
)
