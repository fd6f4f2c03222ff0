/*
 * Describes a link to an internal page by id, content type, two titles and a url, with
 * field-by-field equality and hashing.
 */
package app.content

class InternalLinkPage3(
	val uid: String?,
	val contentTypeId: String?,
	val title: String?,
	val pageTitle: String?,
	val url: String?
) {
	/**
	 * Both title and pageTitle must match, so two links to the same url with different titles are
	 * unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is InternalLinkPage3) return false

		if (uid != other.uid) return false
		if (contentTypeId != other.contentTypeId) return false
		if (title != other.title) return false
		if (pageTitle != other.pageTitle) return false
		if (url != other.url) return false

		return true
	}

	/**
	 * Any null field contributes 0 before the next multiply by 31, so a link with every field null
	 * hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = 31 * result + (contentTypeId.hashCode())
		result = 31 * result + (title.hashCode())
		result = 31 * result + (pageTitle.hashCode())
		result = 31 * result + (url.hashCode())
		return result
	}

	override fun toString(): String {
		return "InternalLinkPage3(uid=$uid, contentTypeId=$contentTypeId, " +
				"title=$title, pageTitle=$pageTitle, url=$url)"
	}
}
