/*
 * Holds a sub-category id with an optional name and page title.
 */
package app.content

data class SubCategory4(
    val id: String,
    val name: String?,
    val pageTitle: String?
) {
    /**
     * The printed tag is SubCategory.
     */
    override fun toString(): String = "SubCategory(id=$id, name=$name, pageTitle=$pageTitle)"
}
