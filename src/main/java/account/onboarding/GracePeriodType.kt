package account.onboarding

/**
 * Which grace period an account is in: after it was deleted or after it was terminated.
 */
enum class GracePeriodType {
    ACCOUNT_DELETED,
    ACCOUNT_TERMINATED
}
