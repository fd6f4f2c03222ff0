/*
 * Wraps an optional NavImage1 and compares, hashes and prints it as that single value; the printed
 * label is Images, not NavImage.
 */
package app.content

class NavImage(
	val navImage: NavImage1?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NavImage) return false

		if (navImage != other.navImage) return false

		return true
	}

	override fun hashCode(): Int {
		return navImage.hashCode()
	}

	override fun toString(): String {
		return "Images(navImage=$navImage)"
	}
}
