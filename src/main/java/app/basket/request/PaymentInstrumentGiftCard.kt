/*
 * Serializable gift card payload that holds only its issue number.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInstrumentGiftCard(
    val issueNumber: String,
)
