/*
 * Carries the content for an account greeting: headings, body, image, colors, buttons and locale,
 * keyed by uid and content type id. Equality and hashing cover all ten fields, so two greetings
 * with the same uid but different locales are unequal.
 */
package app.content

class OnAccountGreeting(
	val uid: String,
	val contentTypeId: String,
	val colorData: ColorData7?,
	val body: String?,
	val greetingPrimaryHeading: String?,
	val greetingSecondaryHeading: String?,
	val greetingImage: GreetingImage?,
	val locale: String?,
	val title: String?,
	val button: List<*>?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnAccountGreeting) return false

		// uid and contentTypeId are non-null; each other field is equal only when both sides are
		// null or both hold equal values.
		if (uid != other.uid) return false
		if (contentTypeId != other.contentTypeId) return false
		if (colorData != other.colorData) return false
		if (body != other.body) return false
		if (greetingPrimaryHeading != other.greetingPrimaryHeading) return false
		if (greetingSecondaryHeading != other.greetingSecondaryHeading) return false
		if (greetingImage != other.greetingImage) return false
		if (locale != other.locale) return false
		if (title != other.title) return false
		if (button != other.button) return false

		return true
	}

	/**
	 * The two required ids are hashed directly; each nullable field adds 0 when null, and button
	 * hashes its elements in order.
	 */
	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = 31 * result + contentTypeId.hashCode()
		result = 31 * result + (colorData?.hashCode() ?: 0)
		result = 31 * result + (body?.hashCode() ?: 0)
		result = 31 * result + (greetingPrimaryHeading?.hashCode() ?: 0)
		result = 31 * result + (greetingSecondaryHeading?.hashCode() ?: 0)
		result = 31 * result + (greetingImage?.hashCode() ?: 0)
		result = 31 * result + (locale?.hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (button?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "OnAccountGreeting(uid=$uid, contentTypeID=$contentTypeId, " +
				"colorData=$colorData, body=$body, " +
				"greetingPrimaryHeading=$greetingPrimaryHeading, " +
				"greetingSecondaryHeading=$greetingSecondaryHeading, " +
				"greetingImage=$greetingImage, locale=$locale, " +
				"title=$title, button=$button)"
	}
}
