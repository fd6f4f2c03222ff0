/*
 * Serializable body carrying an email address, which may be null.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable
data class SetEmailAddressRequest(
    val email: String?,
)
