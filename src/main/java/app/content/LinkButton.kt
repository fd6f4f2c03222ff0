/*
 * Holds a link button's type, title and href, plus an untyped list of internal link pages.
 */
package app.content

data class LinkButton(
    val internalLinkPages: List<Any?>?,
    val linkType: String?,
    val title: String?,
    val href: String?
) {
    // Hashed in display order rather than constructor order
    override fun hashCode(): Int {
        // A null field adds 0; the other fields fold in as result * 31 + hash.
        var result = linkType?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (href?.hashCode() ?: 0)
        // The list hash is built from its elements, so two buttons with equal page lists hash
        // alike.
        result = result * 31 + (internalLinkPages?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all four fields in hash order, under the Button tag.
     */
    override fun toString(): String =
        "Button(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
