/*
 * Serializable detail-stack key holding the reset-password email; the fixed serial name keeps its
 * serialized type id independent of the class name.
 */
package app.root

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reset Password email page — inner detail step. */
@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.ResetPasswordEmail")
data class ResetPasswordEmailConfig(val email: String) : DetailKey {
    override fun toString(): String = "ResetPasswordEmail(email=$email)"
}
