package app.components

/**
 * Internal class representing the content fields of the overlay link component
 * @property titleText Text title
 * @property href Link to the page used.
 */
internal data class BffOverlayLinkData(
    private val titleText: String,
    val href: String,
) : TitledEntry() {
    /**
     * The href is returned as the title; the label text is returned as the subtitle.
     */
    override fun getTitle(): String = href // Title for the overlay link is the href

    override fun getSubtitle(): String = titleText

    /**
     * The label prints as "title" even though the title property returns href.
     */
    override fun toString(): String = "BffOverlayLinkData(title=$titleText, href=$href)"
}
