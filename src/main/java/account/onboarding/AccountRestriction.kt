package account.onboarding

import kotlinx.serialization.Serializable

/**
 * Why an email can't sign in normally: a store (POS) account, or an account deleted or terminated and in
 * its grace period.
 */
@Serializable
sealed interface AccountRestriction
