package app.signin

/** Why sign-in is asked for: to become a member, or again before the PIN or the account details show. */
enum class SignInReason { Loyalty, ReAuthenticateToShowPin, ReAuthenticateToAccountDetails }
