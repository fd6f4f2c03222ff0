package app.content

data class Link6(
	val linkType : String?,
	val internalLinkPages : List<Any?>?

) {
	/**
	 * Prints Link without the 6 suffix.
	 */
	override fun toString() = "Link(linkType=$linkType, internalLinkPages=$internalLinkPages)"
}
