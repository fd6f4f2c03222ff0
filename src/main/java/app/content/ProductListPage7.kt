/*
 * Has the same fields as ProductListPage23, but toString prints ProductListPage; equals and
 * hashCode remain the data-class defaults over all eight properties.
 */
package app.content

data class ProductListPage7(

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
        return "ProductListPage(id=$id, contentTypeUid=$contentTypeUid, title=$title, locale=$locale, url=$url, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice, categoryPicker=$categoryPicker)"
    }
}
