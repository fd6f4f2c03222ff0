package app.content

data class OnNavContainer2(
	val uid : String,
	val contentTypeUid : String,
	val cardType : String?,
	val containerHeadline : String?,
	val cards : List<Card2?>

) {
	/**
	 * Prints OnNavContainer. The cards list may contain nulls, but the list itself
	 * is never null.
	 */
	override fun toString() = "OnNavContainer(uid=$uid, contentTypeUid=$contentTypeUid, cardType=$cardType, containerHeadline=$containerHeadline, cards=$cards)"
}
