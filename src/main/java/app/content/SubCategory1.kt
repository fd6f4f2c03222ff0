/*
 * Requires a non-null id, while name, pageTitle and pageUrl may be null.
 */
package app.content

data class SubCategory1(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?
)
