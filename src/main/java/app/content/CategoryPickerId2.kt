/*
 * Carries only a category picker id; toString drops the numeric suffix.
 */
package app.content

data class CategoryPickerId2(

	val id: String
) {
    override fun toString(): String {
        return "CategoryPicker(id=$id)"
    }
}
