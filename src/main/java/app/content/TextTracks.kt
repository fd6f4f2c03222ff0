/*
 * Text track metadata, all nullable: ids, source, label, status, MIME type, kind and default flag.
 */
package app.content

data class TextTracks(
    val id: String?,
    val accountId: String?,
    val src: String?,
    val label: String?,
    val status: String?,
    val mimeType: String?,
    val default: Boolean?,
    val kind: String?
)
