/*
 * Serializable checkout step holding optional billing and shipping addresses; both keys must be
 * present when decoding, even if null.
 */
package app.checkout2

import app.basket.model.BillingAddressData
import app.basket.model.ShippingAddressData
import kotlinx.serialization.Serializable

@Serializable
data class GuestLoyaltyBillingAddress(
    val billingAddress: BillingAddressData?,
    val shippingAddress: ShippingAddressData?
) : CheckoutStep
