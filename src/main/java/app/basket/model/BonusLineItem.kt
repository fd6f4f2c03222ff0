/*
 * Holds one bonus line of a basket as read from JSON. Every priced field is nullable and defaults
 * to null, so an absent key decodes as null, while mockLineItem has no default and must be
 * present.
 */
package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BonusLineItem(
    val mockLineItem: Boolean,

    @SerialName("quantity")
    val quantity: Int? = null,

    @SerialName("price")
    val price: Float? = null,

    @SerialName("priceAdjustment")
    val priceAdjustment: PriceAdjustment? = null,

    @SerialName("priceAfterItemDiscount")
    val priceAfterItemDiscount: Float? = null,

    @SerialName("linePriceAfterOrderDiscount")
    val linePriceAfterOrderDiscount: Float? = null,

    @SerialName("unitPriceAfterOrderDiscount")
    val unitPriceAfterOrderDiscount: Float? = null,

    @SerialName("discountUnitPrice")
    val discountUnitPrice: Float? = null,
)
