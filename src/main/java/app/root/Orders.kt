/*
 * Serializable UI state holding one required order link string.
 */
package app.root

import kotlinx.serialization.Serializable

@Serializable
data class Orders(
    val orderLink: String
) : UiState
