/*
 * Holds a sort option with an id, label and order, and toString prints it as SortOption.
 */
package app.content

data class SortOption2(
    val id: String?,
    val label: String?,
    val sortOrder: String?
) {
    override fun toString(): String = "SortOption(id=$id, label=$label, sortOrder=$sortOrder)"
}
