/*
 * Shipping address with contact name and phone, plus three flags: saveToAddresses and skipAvs may
 * be null, while useAsBilling may not.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = UpdateShippingAddressRequestSerializer::class)
data class UpdateShippingAddressRequest(
    val address1: String,
    val address2: String,
    val city: String,
    val countryCode: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val postalCode: String,
    val stateCode: String,
    val saveToAddresses: Boolean?,
    val useAsBilling: Boolean,
    val skipAvs: Boolean?
)
