/*
 * Holds one shipping option as thirteen non-null fields; ShippingMethodSerializer reads and writes
 * it and rejects input that lacks any field.
 */
package app.checkout.shippingmethod

import kotlinx.serialization.Serializable

/**
 * The with argument routes every encode and decode of this class through the hand-written
 * serializer object.
 */
@Serializable(with = ShippingMethodSerializer::class)
data class ShippingMethod(
    val shippingMethodDescription: String,
    val id: String,
    val name: String,
    val price: Float,
    val customShippingMethodID: String,
    val defaultHazmatShippingMethod: Boolean,
    val hazmatItemsAllowed: Boolean,
    val storePickupEnabled: Boolean,
    val cutOffTimes: String,
    val tooltipContent: String,
    val tooltipDisplayName: String,
    val displayEstimatedDelivery: String,
    val shippingDates: String,
)
