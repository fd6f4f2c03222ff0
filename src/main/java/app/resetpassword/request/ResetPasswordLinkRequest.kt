package app.resetpassword.request

import kotlinx.serialization.Serializable

/**
 * Top-level body sent to request a password-reset link.
 */
@Serializable(with = ResetPasswordLinkRequestSerializer::class)
data class ResetPasswordLinkRequest(
    val to: To,
    val options: Options
)
