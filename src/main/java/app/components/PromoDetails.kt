/*
 * Serializable promotion record with id, description, price, name, nullable start and end
 * timestamps and callout message settings.
 */
package app.components

import kotlinx.serialization.Serializable

@Serializable
data class PromoDetails(
    val promotionId: String,
    val promoDescription: String,
    val price: Double,
    val name: String,
    val startDate: datetime.Timestamp?,
    val endDate: datetime.Timestamp?,
    val calloutMsg: String,
    val alwaysShowCalloutMsg: Boolean
)
