/*
 * Member details, including password and loyalty identifiers, grouped in one record.
 */
package app.auth.model

data class Member(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String,
    val zipCode: String,
    val password: String,
    val loyaltyId: String,
    val customerId: String,
    val bondLoyaltyId: String
)
