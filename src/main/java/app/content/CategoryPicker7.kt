/*
 * Holds one non-null id; toString labels it CategoryPicker, without the 7.
 */
package app.content

data class CategoryPicker7(
    val id: String,
) {
    override fun toString(): String = "CategoryPicker(id=$id)"
}
