/*
 * Holds a content component's type name and optional product-list-page data.
 */
package app.content

data class ContentComponent6(
	val __typename : String,
	val onProductListPage : OnProductListPage?

) {
	override fun toString() = "ContentComponent(__typename=$__typename, onProductListPage=$onProductListPage)"
}
