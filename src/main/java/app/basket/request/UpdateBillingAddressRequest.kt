/*
 * Billing address update body with nine fields: five nullable and four non-null strings,
 * serialized by UpdateBillingAddressRequestSerializer.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = UpdateBillingAddressRequestSerializer::class)
data class UpdateBillingAddressRequest(
    val address1: String?,
    val address2: String?,
    val city: String,
    val countryCode: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val postalCode: String,
    val stateCode: String,
)
