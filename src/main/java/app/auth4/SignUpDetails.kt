package app.auth4

/** What the onboarding form sends to create the shopper's account. */
data class SignUpDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneNumber: String,
    val birthday: String,
    val zipCode: String,
)
