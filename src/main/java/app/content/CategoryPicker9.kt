/*
 * Wraps a category picker id; toString prints it under the label CategoryPicker.
 */
package app.content

data class CategoryPicker9(
    val id: String,
) {
    override fun toString(): String = "CategoryPicker(id=$id)"
}
