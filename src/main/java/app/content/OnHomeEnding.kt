/*
 * Groups an optional image, text and Button2, with equality and hashing over all three.
 */
package app.content

class OnHomeEnding(
	val homeEndingImage: HomeEndingImage?,
	val homeEndingText: String?,
	val button: Button2?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnHomeEnding) return false

		if (homeEndingImage != other.homeEndingImage) return false
		if (homeEndingText != other.homeEndingText) return false
		if (button != other.button) return false

		return true
	}

	/**
	 * Each field may be null, and hashCode on a null nullable value yields 0, so an instance with
	 * all three null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = homeEndingImage.hashCode()
		result = 31 * result + (homeEndingText.hashCode())
		result = 31 * result + (button.hashCode())
		return result
	}


	override fun toString(): String {
		return "OnHomeEnding(homeEndingImage=$homeEndingImage, homeEndingText=$homeEndingText, " +
				"button=$button)"
	}
}
