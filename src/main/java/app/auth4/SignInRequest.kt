package app.auth4

/** The sign-in form's email and password, for [SlasAuthManager.signIn]. */
data class SignInRequest(
    val email: String,
    val password: String,
    val isLoyaltyLogin: Boolean = false,
)
