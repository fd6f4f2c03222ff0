package auth

/**
 * What kind of account an email belongs to when it reaches sign-in; stored configurations keep its serial
 * name (signin/Root).
 */
enum class SignInUserType {
    NewLoyalty,
    ExistingLoyalty,
    LoggedOutLoyalty,
    CancelledNewLoyalty,
    ExpiredCookie,
    POSPending,
    Web
}
