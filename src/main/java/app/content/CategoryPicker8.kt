/*
 * Holds one required identifier; its text form prints that id.
 */
package app.content

data class CategoryPicker8(
	val id: String
) {
	override fun toString(): String = "CategoryPicker1(id=$id)"
}
