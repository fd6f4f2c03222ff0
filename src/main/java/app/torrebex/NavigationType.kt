package app.torrebex

/**
 * Where the email screen sends an email by its account, as the root's navigation takes it (with the email and, for a
 * grace period, the account's status change and grace period end dates): sign in, create an account, or one of the
 * restricted-email screens.
 */
enum class NavigationType {
    LOYALTY_IS_LOGGED_IN_EVENT,
    LOYALTY_DELETED_RESTRICT_WITH_GRACE_PERIOD_EVENT,
    LOYALTY_CANCEL_IS_LOGGED_IN_EVENT,
    LOYALTY_TERMINATED_RESTRICT_WITH_GRACE_PERIOD_EVENT,
    LOYALTY_DISABLED_RESTRICT_EVENT,
    LOYALTY_SUSPENDED_RESTRICT_EVENT,
    CREATE_ACCOUNT_EVENT,
    EMAIL_HAS_LOYALTY_ACCOUNT_EVENT,
    POS_ACCOUNT_EVENT,
    LOYALTY_UNKNOWN_RESTRICT_EVENT,
}
