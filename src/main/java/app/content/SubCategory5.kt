/*
 * Holds a subcategory with a required id plus optional name, description, level and parent id.
 */
package app.content

data class SubCategory5(
    val id: String,
    val name: String?,
    val description: String?,
    val subCategoryLevel: Int?,
    val parentCategoryId: String?,
) {
    /**
     * Labels output SubCategory1, not the class name.
     */
    override fun toString(): String =
        "SubCategory1(id=$id, name=$name, description=$description, subCategoryLevel=$subCategoryLevel" +
            ", parentCategoryId=$parentCategoryId)"
}
