/*
 * Customer profile record, encoded and decoded by CustomerSerializer, which rejects input missing
 * any of these nine fields.
 */
package app.auth.model

import kotlinx.serialization.Serializable

@Serializable(with = CustomerSerializer::class)
data class Customer(
    val email: String,
    val firstName: String,
    val lastName: String,
    val loyaltyId: String,
    val customerId: String,
    val birthday: String,
    val phoneHome: String,
    val loyaltyPostalCode: String,
    val mustChangePassword: Boolean,
)
