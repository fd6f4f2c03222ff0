package account.onboarding

/**
 * Restriction carrying only the email address of the account.
 */
data class POSAccount(val email: String) : AccountRestriction
