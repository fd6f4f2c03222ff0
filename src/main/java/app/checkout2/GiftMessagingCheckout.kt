/*
 * Serializable checkout step that carries the gift message text.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable
data class GiftMessagingCheckout(
    val message: String
) : CheckoutStep
