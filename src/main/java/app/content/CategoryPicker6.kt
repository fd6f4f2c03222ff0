/*
 * Immutable value holding a single id; its toString labels it CategoryPicker.
 */
package app.content

data class CategoryPicker6(

  val id: String,
) {
  override fun toString(): String = "CategoryPicker(id=$id)"
}
