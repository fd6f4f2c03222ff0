/*
 * Holds an internal link's type, title, href and an untyped list of linked pages.
 */
package app.content

data class InternalLink3(
	val linkType : String?,
	val title : String?,
	val href : String?,
	val internalLinkPages : List<Any?>?

) {
	override fun toString() = "InternalLink1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
