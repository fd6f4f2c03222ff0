/*
 * Describes one price adjustment: a required nullable price and show-name flag, plus optional
 * texts.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = PriceAdjustmentSerializer::class)
data class PriceAdjustment(
    val calloutMessage: String? = null,
    val couponCode: String? = null,
    val price: Float?,
    val itemText: String? = null,
    val showItemName: Boolean?,
    val promotionDetails: String? = null
)
