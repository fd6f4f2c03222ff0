/*
 * Holds a category's required id plus optional name, description, level and parent id.
 */
package app.content

data class ParentCategory(
    val id: String,
    val name: String?,
    val description: String?,
    val subCategoryLevel: Int?,
    val parentCategoryId: String?
)
