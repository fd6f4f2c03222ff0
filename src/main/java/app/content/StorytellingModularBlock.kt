/*
 * Places a content block by its required uid, with an optional content type and position.
 */
package app.content

data class StorytellingModularBlock(
	val position: Int?,
	val uid: String,
	val contentTypeUid: String?
) {
	/**
	 * Starts from uid, then folds contentTypeUid and position with multiplier 31, counting each
	 * null as 0.
	 */
	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = result * 31 + (contentTypeUid?.hashCode() ?: 0)
		result = result * 31 + (position?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"StorytellingModularBlock(uid=$uid, contentTypeUid=$contentTypeUid, position=$position)"
}
