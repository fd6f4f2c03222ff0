/*
 * Describes one sort choice with an optional id, display label and sort order.
 */
package app.content

data class SortOption3(
	val id: String?,
	val label: String?,
	val sortOrder: String?
) {
	override fun toString(): String = "SortOption(id=$id, label=$label, sortOrder=$sortOrder)"
}
