/*
 * Serializable navigation config holding an optional shipping address model and a lazily
 * serialized form type. Because of @Required, both fields must be present in decoded input even
 * though they have defaults.
 */
package app.checkout2

import app.modal.ShippingAddressModel
import serialization.lazy.LazySerializable
import app.serialization.lazy.NoSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyShippingAddressForm(
    @Required
    val shippingAddressModel: ShippingAddressModel? = null,
    @Required
    val formType: LazySerializable = NoSerializer
) : CheckoutRootComponent.Config
