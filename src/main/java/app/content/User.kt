/*
 * Holds a user's profile; only email and memberSince are required, while birth date, membership
 * tier and the rest may be null.
 */
package app.content

data class User(
    val customerId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val phone: String?,
    val dateOfBirth: BirthDate?,
    val zipCode: String?,
    val userType: String?,
    val memberSince: String,
    val membershipTier: MembershipTier?
)
