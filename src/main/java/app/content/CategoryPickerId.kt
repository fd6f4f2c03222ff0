/*
 * Carries one required id, and toString prints it under the name CategoryPicker1.
 */
package app.content

data class CategoryPickerId(
    val id: String
) {
    override fun toString(): String = "CategoryPicker1(id=$id)"
}
