package account.onboarding

import kotlinx.serialization.Serializable

/**
 * The configurations of the restricted-email screen stack (EmailRestrictedRootWrapper).
 */
@Serializable
sealed interface EmailResultConfig
