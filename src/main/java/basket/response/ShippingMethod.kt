/*
 * Shipping method with thirteen optional fields, each null by default, serialized through its
 * @Serializable annotation. The secondary constructor takes a leading seen1 mask and passes the
 * remaining thirteen values to the primary constructor in the same order.
 */
package basket.response

import kotlinx.serialization.Serializable

/**
 * With no custom serializer named, the serial keys are the property names, and a null property is
 * omitted on output unless the format encodes defaults.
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
    /** ShippingMethodSerializer's form: [seen1] marks the keys read; an absent one is null either way. */
    constructor(
        seen1: Int,
        description: String?,
        id: String?,
        name: String?,
        price: Float?,
        customShippingMethodID: String?,
        defaultHazmatShippingMethod: Boolean?,
        hazmatItemsAllowed: Boolean?,
        storePickupEnabled: Boolean?,
        cutOffTimes: String?,
        tooltipContent: String?,
        tooltipDisplayName: String?,
        displayEstimatedDelivery: String?,
        shippingDates: String?,
    ) : this(
        description, id, name, price, customShippingMethodID, defaultHazmatShippingMethod, hazmatItemsAllowed,
        storePickupEnabled, cutOffTimes, tooltipContent, tooltipDisplayName, displayEstimatedDelivery, shippingDates,
    )

    companion object
}
