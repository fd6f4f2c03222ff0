package app.checkout.model

import app.checkout.shippingmethod.ShippingMethod

/**
 * The ways the basket's shipment can be delivered: the shipping methods that its shipment offers, the store pickup
 * among them ([ShippingMethod.storePickupEnabled]) and the others shipped home.
 */
class DeliveryOptions(val methods: List<ShippingMethod>) {
    /** Pick up in store: the first method that is a store pickup. */
    fun pickup(): DeliveryOption? = methods.firstOrNull { it.storePickupEnabled }?.let(::DeliveryOption)

    /** Ship to home: the first method that isn't a store pickup. */
    fun shipping(): DeliveryOption? = methods.firstOrNull { !it.storePickupEnabled }?.let(::DeliveryOption)
}

/** One delivery option: its method's name and description; its lead time is in no method, so none. */
class DeliveryOption(method: ShippingMethod) {
    val title: String = method.name
    val subtitle: String = method.shippingMethodDescription
    val isAvailable: Boolean = true
    val leadTime: Int? = null
}
