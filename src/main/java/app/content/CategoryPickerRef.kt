/*
 * Holds one id string; its toString label reads CategoryPicker4, not the class name.
 */
package app.content

data class CategoryPickerRef(

  val id: String,
) {
  override fun toString(): String = "CategoryPicker4(id=$id)"
}
