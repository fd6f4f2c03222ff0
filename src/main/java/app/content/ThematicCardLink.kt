/*
 * Describes a link by type, title, href and an optional list of internal link pages, with equality
 * and hashing over all four.
 */
package app.content

class ThematicCardLink(
	val internalLinkPages: List<*>?,
	val linkType: String?,
	val title: String?,
	val href: String?
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ThematicCardLink) return false

		if (linkType != other.linkType) return false
		if (title != other.title) return false
		if (href != other.href) return false
		if (internalLinkPages != other.internalLinkPages) return false

		return true
	}

	/**
	 * Hashing starts from linkType, where null gives 0, then mixes in title, href and the page
	 * list; this field order changes hash values but not which objects count as equal.
	 */
	override fun hashCode(): Int {
		var result = linkType.hashCode()
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (href?.hashCode() ?: 0)
		result = 31 * result + (internalLinkPages?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ThematicCardLink(linkType=$linkType, " +
				"title=$title, href=$href, " +
				"internalLinkPages=$internalLinkPages)"
	}
}
