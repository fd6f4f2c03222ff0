/*
 * Same fields as SubCategory1, with a non-null id, but a separate type.
 */
package app.content

data class SubCategory2(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?
)
