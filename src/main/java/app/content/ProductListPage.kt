/*
 * Listing page record with a required id and contentTypeUid; categoryPicker is an untyped list
 * that needs casts.
 */
package app.content

data class ProductListPage(
    val id: String,
    val contentTypeUid: String,
    val title: String?,
    val locale: String?,
    val url: String?,
    val pageTitle: String?,
    val childPLPsVisualChoice: String?,
    val categoryPicker: List<*>?
)
