/*
 * Promotion details with optional price, id, callout message and flag, and start and end dates
 * kept as strings.
 */
package app.content

data class PromotionDetails(
    val price: Price12?,
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
)
