/*
 * Pairs a link type with a list of typed internal link pages.
 */
package app.content

data class Link1(
    val linkType: String?,
    val internalLinkPages: List<InternalLinkPage?>?
)
