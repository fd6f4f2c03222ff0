/*
 * Holds a link's type and an untyped, nullable list of internal pages.
 */
package app.content

data class LinkWithInternalPages(
    val linkType: String?,
    val internalLinkPages: List<*>?
) {
    override fun toString() = "Link1(linkType=$linkType, internalLinkPages=$internalLinkPages)"
}
