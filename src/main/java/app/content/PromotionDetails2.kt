/*
 * Carries a promotion's headings, copy, urgency, channel, disclaimer, link, untyped price list and
 * product list page. Only uid and contentTypeId are required, and generated equality compares all
 * fifteen properties.
 */
package app.content

data class PromotionDetails2(
	val uid: String,
	val contentTypeId: String,
	val heading: String?,
	val title: String?,
	val formHeadline: String?,
	val promotionHeadline: String?,
	val type: String?,
	val detail: String?,
	val channel: String?,
	val urgency: String?,
	val combinedUrgencyChannel: String?,
	val disclaimer: Disclaimer4?,
	val link: Link?,
	val price: List<Any?>?,
	val productListPage: ProductListPage2Data?
) {
	/**
	 * Joins four string pieces into one line that labels the class Promotion2 and the id
	 * contentTypeID.
	 */
	override fun toString(): String =
		"Promotion2(uid=$uid, contentTypeID=$contentTypeId, heading=$heading, title=$title, formHeadline=" +
			"$formHeadline, promotionHeadline=$promotionHeadline, type=$type, detail=$detail, channel=$channel, urgency=$urgency" +
			", combinedUrgencyChannel=$combinedUrgencyChannel, disclaimer=$disclaimer, link=$link, price=$price" +
			", productListPage=$productListPage)"
}
