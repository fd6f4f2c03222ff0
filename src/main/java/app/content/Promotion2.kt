/*
 * Holds promotion data with an optional id, texts, a Price1 price, date strings and callout
 * settings.
 */
package app.content

data class Promotion2(
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val price: Price1?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
) {
    /**
     * Prints the fields in declaration order under the Promotion label, and the dates stay as raw
     * strings.
     */
    override fun toString(): String =
        "Promotion(promotionId=$promotionId, details=$details, name=$name, price=$price, startDate=$startDate, " +
            "alwaysShowCalloutMsg=$alwaysShowCalloutMsg, calloutMsg=$calloutMsg, endDate=$endDate)"
}
