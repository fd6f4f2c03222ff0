/*
 * Models a product list page shaped like ProductListPage13, except that its category picker list
 * holds nullable CategoryPicker4 entries.
 */
package app.content

public data class ProductListPage6 (
    val id: String,
    val contentTypeUid: String,
    val title: String?,
    val locale: String?,
    val url: String?,
    val pageTitle: String?,
    val childPLPsVisualChoice: String?,
    val categoryPicker: List<CategoryPicker4?>?
) {
    /**
     * Prints under the label ProductListPage, listing every property in declaration order.
     */
    override fun toString(): String =
        "ProductListPage(id=$id, contentTypeUid=$contentTypeUid, title=$title, locale=$locale, url=$url, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice, categoryPicker=$categoryPicker)"
}
