/*
 * Wraps one optional NavImage6 with value equality: two holders are equal when their navImage
 * values are equal, and a null navImage hashes to 0. The printed label is ForegroundImage.
 */
package app.content

class ForegroundImageHolder(
	val navImage: NavImage6?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ForegroundImageHolder) return false

		if (navImage != other.navImage) return false

		return true
	}

	override fun hashCode(): Int {
		return navImage.hashCode()
	}

	override fun toString(): String {
		return "ForegroundImage(navImage=$navImage)"
	}
}
