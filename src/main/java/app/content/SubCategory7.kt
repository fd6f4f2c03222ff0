/*
 * Subcategory reference with a required id and an optional name, page title and page URL.
 */
package app.content

data class SubCategory7(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?
) {
    override fun toString() = "SubCategory1(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl)"
}
