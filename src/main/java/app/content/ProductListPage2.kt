/*
 * Holds a required id and a nullable, untyped category picker list.
 */
package app.content

data class ProductListPage2(
	val id : String,
	val categoryPicker : List<Any?>?

) {
	override fun toString() = "ProductListPage(id=$id, categoryPicker=$categoryPicker)"
}
