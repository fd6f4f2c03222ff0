/*
 * Top-level request body: a To recipient block followed by Options.
 */
package app.resetpassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordLinkRequestSerializer::class)
data class ResetPasswordLinkRequest(
    var to: To = To(),
    var options: Options = Options()
)
