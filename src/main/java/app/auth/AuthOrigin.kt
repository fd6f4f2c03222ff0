package app.auth

/**
 * Why authentication was started from the root: a deep link that needs a signed-in user, checkout, or
 * anything else.
 */
enum class AuthOrigin {
    UNKNOWN,
    AUTH_REQUIRED_DEEP_LINK,
    CHECKOUT
}
