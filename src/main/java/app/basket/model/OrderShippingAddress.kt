/*
 * Carries a serializable shipping address for an order. address1 is the only non-null field, and
 * every other field may be null.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderShippingAddress(
    val address1: String,
    val city: String?,
    val countryCode: String?,
    val firstName: String?,
    val fullName: String?,
    val id: String?,
    val lastName: String?,
    val phone: String?,
    val postalCode: String?,
    val stateCode: String?
)
