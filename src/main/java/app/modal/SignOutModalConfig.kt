/*
 * Sign-out modal config, serialized by SignOutModalConfigSerializer; id defaults to a fixed
 * literal.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = SignOutModalConfigSerializer::class)
data class SignOutModalConfig(
    val id: String = "SignOutModalConfigID"
)
