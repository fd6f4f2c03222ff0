package app.components

/*******************
Internal link models
********************/

/**
 * Internal class representing the content fields of the external link component
 * @property titleText Text title
 * @property href Link to the page used.
 */
internal data class BffExternalLinkData(
    private val titleText: String,
    val href: String,
) : TitledEntry() {
    /**
     * Both link fields feed the shared title slot: the href is exposed as the title and the label
     * text as the subtitle.
     */
    override fun getTitle(): String = href // Title for the external link is the href

    override fun getSubtitle(): String = titleText

    /**
     * The label prints as "title" here even though title returns href.
     */
    override fun toString(): String = "BffExternalLinkData(title=$titleText, href=$href)"
}
