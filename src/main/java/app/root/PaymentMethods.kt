/*
 * Serializable UI state holding one required string, named addressLink.
 */
package app.root

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethods(
    val addressLink: String
) : UiState
