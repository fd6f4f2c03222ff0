package basket.response

import kotlinx.serialization.Serializable

/**
 * Uses the default derived serializer, so JSON keys are the property names as written here.
 */
@Serializable
data class ShippingMethod(
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
    val price: Float? = null,
    val customShippingMethodID: String? = null,
    val defaultHazmatShippingMethod: Boolean? = null,
    val hazmatItemsAllowed: Boolean? = null,
    val storePickupEnabled: Boolean? = null,
    val cutOffTimes: String? = null,
    val tooltipContent: String? = null,
    val tooltipDisplayName: String? = null,
    val displayEstimatedDelivery: String? = null,
    val shippingDates: String? = null
) {
    companion object
}
