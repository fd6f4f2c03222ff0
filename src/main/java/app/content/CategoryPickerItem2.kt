/*
 * Carries one required id, and toString prints it under the name CategoryPicker2.
 */
package app.content

data class CategoryPickerItem2(
    val id: String
) {
    override fun toString(): String = "CategoryPicker2(id=$id)"
}
