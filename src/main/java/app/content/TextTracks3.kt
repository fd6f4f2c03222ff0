/*
 * Describes one text track, and every field, from source and label to MIME type and kind, is
 * optional.
 */
package app.content

data class TextTracks3(
    val id: String?,
    val accountId: String?,
    val src: String?,
    val label: String?,
    val status: String?,
    val mimeType: String?,
    val isDefault: Boolean?,
    val kind: String?
) {
    /**
     * Prints isDefault under the key default.
     */
    override fun toString(): String =
        "TextTracks(id=$id, accountId=$accountId, src=$src, label=$label, status=$status, mimeType=$mimeType, default=$isDefault, kind=$kind)"
}
