/*
 * Holds a nullable promotion with a price, callout text, and start and end dates kept as unparsed
 * strings.
 */
package app.content

data class ProductPromotion2(
    val price: Price4?,
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
) {
    /**
     * The printed label is ProductPromotion, with fields in constructor order.
     */
    override fun toString(): String {
        return "ProductPromotion(price=$price, promotionId=$promotionId, details=$details, name=$name, " +
            "startDate=$startDate, alwaysShowCalloutMsg=$alwaysShowCalloutMsg, calloutMsg=$calloutMsg, " +
            "endDate=$endDate)"
    }
}
