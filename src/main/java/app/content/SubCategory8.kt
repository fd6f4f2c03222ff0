/*
 * Subcategory record with a required id and an optional name, page title and page URL.
 */
package app.content

data class SubCategory8(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?
) {
    override fun toString(): String =
        "SubCategory(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl)"
}
