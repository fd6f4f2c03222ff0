/*
 * Holds the ten string parts of a billing address; BillingAddressDataSerializer encodes and
 * decodes it, and every field is required.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = BillingAddressDataSerializer::class)
data class BillingAddressData(
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String
)
