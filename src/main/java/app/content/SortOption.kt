/*
 * Holds one sort choice: its id, display label and sort order, all nullable.
 */
package app.content

data class SortOption(
    val id: String?,
    val label: String?,
    val sortOrder: String?
) {
    override fun toString() = "SortOption(id=$id, label=$label, sortOrder=$sortOrder)"
}
