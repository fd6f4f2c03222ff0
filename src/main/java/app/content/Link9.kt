/*
 * Describes a link by type, title, href and internal pages, each of which may be null.
 */
package app.content

data class Link9(
	val internalLinkPages: List<Any?>?,
	val linkType: String?,
	val title: String?,
	val href: String?
) {
	/**
	 * Folds the fields in this order with multiplier 31, counting each null as 0, so an all-null
	 * link hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = linkType?.hashCode() ?: 0
		result = result * 31 + (title?.hashCode() ?: 0)
		result = result * 31 + (href?.hashCode() ?: 0)
		result = result * 31 + (internalLinkPages?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"Link(linkType=$linkType, title=$title, href=$href, internalLinkPages=$internalLinkPages)"
}
