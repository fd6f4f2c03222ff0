/*
 * Holds promotion fields, all nullable; the start and end dates stay as strings and are not parsed
 * here.
 */
package app.content

data class ProductPromotion(
    val price: Price?,
    val promotionId: String?,
    val details: String?,
    val name: String?,
    val startDate: String?,
    val alwaysShowCalloutMsg: Boolean?,
    val calloutMsg: String?,
    val endDate: String?
)
