/*
 * Holds a shipping item's price adjustments, null when the key is missing.
 */
package basket.response

import kotlinx.serialization.Serializable

@Serializable
data class ShippingItem(
    val priceAdjustments: List<PriceAdjustment?>? = null
)
