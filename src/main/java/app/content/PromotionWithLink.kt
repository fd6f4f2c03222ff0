/*
 * Repeats Promotion4's fields with prices typed PriceDollarCent and adds an optional link and
 * product list page.
 */
package app.content

data class PromotionWithLink (
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: String?,
    val price: List<PriceDollarCent?>?,
    val urgency: String?,
    val link: Link6?,
    val productListPage: ProductListPageData?
) {
    /**
     * Printed as Promotion, so log lines alone don't distinguish it from Promotion4.
     */
    override fun toString(): String =
        "Promotion(formHeadline=$formHeadline, promotionHeadline=$promotionHeadline, type=$type, price=$price, urgency=$urgency, link=$link, productListPage=$productListPage)"
}
