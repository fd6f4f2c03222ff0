/*
 * Holds one payment instrument: its amount, a typed method, and an optional card and encrypted
 * CVV.
 */
package app.basket.model

data class PaymentInstruments(
    val amount: Double,
    val paymentCard: PaymentCard?,
    val paymentInstrumentId: String,
    val paymentMethodId: PaymentMethod,
    val gcNumber: String,
    val encryptedCvv: String?
)
