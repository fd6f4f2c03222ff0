/*
 * Holds a product list page link target matching the productListPage selection; categoryPicker
 * stays an untyped list, and toString prints the name ProductListPage2.
 */
package app.content

data class ProductListPage23(

	val id: String,
	val contentTypeUid: String,
	val title: String?,
	val locale: String?,
	val url: String?,
	val pageTitle: String?,
	val childPLPsVisualChoice: String?,
	val categoryPicker: List<Any?>?
) {
    override fun toString(): String {
        return "ProductListPage2(id=$id, contentTypeUid=$contentTypeUid, title=$title, locale=$locale, url=$url, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice, categoryPicker=$categoryPicker)"
    }
}
