/*
 * Serializable AccountRestriction that carries only an email address.
 */
package account.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class POSAccount(val email: String) : AccountRestriction
