/*
 * Summarises a promotion with headline texts, type, untyped price list, urgency, a link with
 * internal pages and an optional product list page.
 */
package app.content

data class PromotionListing(
	val formHeadline: String?,
	val promotionHeadline: String?,
	val type: String?,
	val price: List<Any?>?,
	val urgency: String?,
	val link: LinkWithInternalPages?,
	val productListPage: ProductListPage12?
) {
	override fun toString(): String =
		"Promotion(formHeadline=$formHeadline, promotionHeadline=$promotionHeadline, type=$type, price=$price" +
			", urgency=$urgency, link=$link, productListPage=$productListPage)"
}
