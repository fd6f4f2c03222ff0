/*
 * Holds a product promotion's price, id, name and details, its callout flag and message, and its
 * start and end dates as unparsed strings.
 */
package app.content

data class ProductPromotion3 (
    val price: PriceValue?,
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
) {
    /**
     * Prints as ProductPromotion, with the dates shown exactly as stored.
     */
    override fun toString(): String =
        "ProductPromotion(price=$price, promotionId=$promotionId, details=$details, name=$name, startDate=$startDate, alwaysShowCalloutMsg=$alwaysShowCalloutMsg, calloutMsg=$calloutMsg, endDate=$endDate)"
}
