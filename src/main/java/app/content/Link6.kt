/*
 * Pairs a link type with a nullable list of InternalLinkPage8 entries.
 */
package app.content

data class Link6(
	val linkType : String?,
	val internalLinkPages : List<InternalLinkPage8?>?

) {
	override fun toString() = "Link(linkType=$linkType, internalLinkPages=$internalLinkPages)"
}
