package app.content

/**
 * Equality still compares the four fields in constructor order; only the hash and printed text use
 * a different order, so equal buttons still hash alike.
 */
data class Button(
    /**
     * Collection of Internal Link Pages.
     */
    val internalLinkPages: List<Any?>?,
    /**
     * Select Link type.
     */
    val linkType: String?,
    /**
     * Button Label.
     */
    val title: String?,
    /**
     * Button link.
     */
    val href: String?,
) {
    // Hashed and printed in link type, title, href, pages order, not in constructor order.
    override fun hashCode(): Int {
        // A null field adds zero, so a null and an empty-hash value mix the same way at that step.
        var result = linkType?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (href?.hashCode() ?: 0)
        result = result * 31 + (internalLinkPages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Button(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
