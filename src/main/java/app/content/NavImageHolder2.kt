/*
 * Wraps an optional NavImage5 with single-field equality and a hash of 0 when it is null; it
 * prints as Images1.
 */
package app.content

class NavImageHolder2(
	val navImage: NavImage5?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NavImageHolder2) return false

		if (navImage != other.navImage) return false

		return true
	}

	override fun hashCode(): Int {
		return navImage.hashCode()
	}

	override fun toString(): String {
		return "Images1(navImage=$navImage)"
	}
}
