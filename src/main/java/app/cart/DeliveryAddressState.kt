package app.cart

import app.basket.model.ShippingAddressData

/** The address the basket ships to, when one is set. */
data class DeliveryAddressState(val address: ShippingAddressData?)
