/*
 * Holds a serializable summary of a chosen payment method: card text, CVV-required and
 * paid-in-full flags, and an optional card type.
 */
package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because cardType has no default, its key must still be present when decoding, even though null
 * is allowed.
 */
@Serializable
@SerialName("com.dorsazo.bbw.repository.basket.model.PaymentMethodData")
data class PaymentMethodData(
    val isSelected: Boolean,
    val cardInfo: String,
    val requiredCardCVV: Boolean,
    val cardType: PaymentCardType?,
    val isPaidInFull: Boolean
)
