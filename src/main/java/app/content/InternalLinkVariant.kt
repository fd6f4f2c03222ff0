/*
 * Holds a link's type, title, href and untyped linked pages, all nullable.
 */
package app.content

data class InternalLinkVariant(
	val linkType : String?,
	val title : String?,
	val href : String?,
	val internalLinkPages : List<Any?>?

) {
	override fun toString() = "InternalLink1(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
