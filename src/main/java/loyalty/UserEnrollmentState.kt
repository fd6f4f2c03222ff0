package loyalty

/**
 * Where an email lookup sends the user: sign-in, registration, a password or link login, or guest.
 */
enum class UserEnrollmentState {
    LOGIN,
    REGISTRATION,
    PASSWORD_LOGIN,
    GUEST,
    LOGIN_LINK,
    UNKNOWN
}
