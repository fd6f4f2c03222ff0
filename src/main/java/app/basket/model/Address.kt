/*
 * Holds one basket address with its name, phone, location fields and a preferred flag, encoded and
 * decoded by AddressSerializer.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = AddressSerializer::class)
data class Address(
    val addressId: String,
    val address1: String,
    val address2: String,
    val city: String,
    val countryCode: String,
    val firstName: String,
    val fullName: String,
    val lastName: String,
    val phone: String,
    val postalCode: String,
    val preferred: Boolean,
    val stateCode: String,
)
