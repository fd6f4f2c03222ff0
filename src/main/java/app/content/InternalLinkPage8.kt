/*
 * Holds a linked page's uid and content type id, both nullable.
 */
package app.content

data class InternalLinkPage8(
	val uid : String?,
	val contentTypeId : String?

) {
	override fun toString() = "InternalLinkPage(uid=$uid, contentTypeId=$contentTypeId)"
}
