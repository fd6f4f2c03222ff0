package app.components

/**
 * Internal class representing the content fields of the internal link component
 * @property internalLinkPages Array of [BffInternalLinkPage] containing info about the internal pages
 * @property titleText Text title
 * @property href Link to the page used.
 * @property categoryId Category ID of the reference
 */
internal data class BffInternalLinkData(
    val internalLinkPages: List<BffInternalLinkPage>,
    private val titleText: String,
    val href: String,
    val categoryId: String?,
) : TitledEntry() {
    /**
     * The href is returned as the title, and titleText becomes the subtitle through the override
     * below.
     */
    override fun getTitle(): String = href // Title for the internal link is the href

    /**
     * The private titleText is reachable only through subtitle and toString.
     */
    override fun getSubtitle(): String = titleText

    // Field order for toString and hashCode differs from the constructor order
    override fun toString(): String =
        "BffInternalLinkData(title=$titleText, href=$href, internalLinkPages=$internalLinkPages, categoryId=$categoryId)"

    /**
     * Hashes fields in toString order, starting with titleText; a null categoryId counts as 0.
     * Equality still compares every constructor property, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = titleText.hashCode()
        result = 31 * result + href.hashCode()
        result = 31 * result + internalLinkPages.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }
}
