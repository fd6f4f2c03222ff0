/*
 * Holds an image's path, alt text and title, compared and hashed field by field.
 */
package app.content

class Images3(
	val path: String?,
	val altText: String?,
	val title: String?
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Images3) return false

		if (path != other.path) return false
		if (altText != other.altText) return false
		if (title != other.title) return false

		return true
	}

	/**
	 * A null path hashes to 0 just as the guarded altText and title do, so hashCode agrees with
	 * equals when fields are null.
	 */
	override fun hashCode(): Int {
		var result = path.hashCode()
		result = 31 * result + (altText?.hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Images(path=$path, altText=$altText, title=$title)"
	}
}
