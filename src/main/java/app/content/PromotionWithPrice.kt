/*
 * Has the same promotion fields as Promotion2, except that the price is a Price22 and is declared
 * first.
 */
package app.content

data class PromotionWithPrice(
    val price: Price22?,
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
) {
    /**
     * The output starts with price because it is declared first, and it is printed under the
     * Promotion1 label.
     */
    override fun toString(): String =
        "Promotion1(price=$price, promotionId=$promotionId, details=$details, name=$name, startDate=$startDate, " +
            "alwaysShowCalloutMsg=$alwaysShowCalloutMsg, calloutMsg=$calloutMsg, endDate=$endDate)"
}
