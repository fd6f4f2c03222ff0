/*
 * Describes a category by a required id, plus a nullable name, description, sub-category level and
 * the id of its own parent.
 */
package app.content

data class ParentCategory2(
    val id: String,
    val name: String?,
    val description: String?,
    val subCategoryLevel: Int?,
    val parentCategoryId: String?
){
    override fun toString() = "ParentCategory(id=$id, name=$name, description=$description, " +
        "subCategoryLevel=$subCategoryLevel, parentCategoryId=$parentCategoryId)"
}
