/*
 * Models a product list page with a required id and contentTypeUid, nullable page fields, and a
 * nullable list of nullable CategoryPickerItem entries.
 */
package app.content

public data class ProductListPage13 (
    val id: String,
    val contentTypeUid: String,
    val title: String?,
    val locale: String?,
    val url: String?,
    val pageTitle: String?,
    val childPLPsVisualChoice: String?,
    val categoryPicker: List<CategoryPickerItem?>?
) {
    /**
     * Prints under the label ProductListPage1, listing every property in declaration order.
     */
    override fun toString(): String =
        "ProductListPage1(id=$id, contentTypeUid=$contentTypeUid, title=$title, locale=$locale, url=$url, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice, categoryPicker=$categoryPicker)"
}
