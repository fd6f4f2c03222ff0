/*
 * Holds one promotion's id, text, callout settings and start and end dates. These are the
 * promotion fields that PdpSfccContentQuery selects, except for price.
 */
package app.content

data class Promotion3(
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
) {
    /**
     * The dates print as the raw strings they are stored as, with no parsing.
     */
    override fun toString(): String =
        "Promotion(promotionId=$promotionId, details=$details, name=$name, startDate=$startDate, alwaysShowCalloutMsg=$alwaysShowCalloutMsg, calloutMsg=$calloutMsg, endDate=$endDate)"
}
