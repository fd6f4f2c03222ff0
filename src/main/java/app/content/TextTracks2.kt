/*
 * Describes one text track of a video: its ids, source, label, status, MIME type, kind and whether
 * it is the default. Every field is nullable, and toString prints it as TextTracks.
 */
package app.content

data class TextTracks2(
    val id: String?,
    val accountId: String?,
    val src: String?,
    val label: String?,
    val status: String?,
    val mimeType: String?,
    val default: Boolean?,
    val kind: String?,
) {
    override fun toString(): String =
        "TextTracks(id=$id, accountId=$accountId, src=$src, label=$label, status=$status, mimeType=$mimeType" +
            ", default=$default, kind=$kind)"
}
