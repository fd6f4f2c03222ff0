/*
 * Serializable UI state whose order is optional and defaults to null.
 */
package app.root

import app.basket.model.Order
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutRoot(
    val order: Order? = null
) : UiState
