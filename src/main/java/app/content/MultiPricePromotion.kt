/*
 * Holds one promotion's content: a required uid and content type ID, optional headline, channel
 * and urgency text, a disclaimer, a link, an untyped price list and a product list page.
 */
package app.content

data class MultiPricePromotion(
    val uid: String,
    val contentTypeID: String,
    val heading: String?,
    val title: String?,
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: String?,
    val detail: String?,
    val channel: String?,
    val urgency: String?,
    val combinedUrgencyChannel: String?,
    val disclaimer: Disclaimer22?,
    val link: Link2?,
    val price: List<Any?>?,
    val productListPage: ProductListPage3?
)
