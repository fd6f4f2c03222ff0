/*
 * Pairs an optional link type with a nullable list of possibly-null InternalLinkPage32 entries.
 */
package app.content

data class Link32(
    val linkType: String?,
    val internalLinkPages: List<InternalLinkPage32?>?
) {
    override fun toString(): String = "Link3(linkType=$linkType, internalLinkPages=$internalLinkPages)"
}
