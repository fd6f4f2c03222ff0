/*
 * Pairs a link type with an untyped list of internal link pages.
 */
package app.content

data class Link22(
    val linkType: String?,
    val internalLinkPages: List<Any?>?
) {
    override fun toString(): String = "Link2(linkType=$linkType, internalLinkPages=$internalLinkPages)"
}
