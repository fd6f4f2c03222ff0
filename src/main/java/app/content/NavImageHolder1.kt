/*
 * Wraps one optional value with single-field equality and hashing; DeliveryOptionsConfig is an
 * import alias for NavImageUrl, so NavImageUrl is the field's real type.
 */
package app.content

import app.content.NavImageUrl as DeliveryOptionsConfig

class NavImageHolder1(
	val navImage: DeliveryOptionsConfig?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NavImageHolder1) return false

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
