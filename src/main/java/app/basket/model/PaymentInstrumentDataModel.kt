/*
 * Pairs one card's data with its instrument and method ids and a default-card flag.
 */
package app.basket.model

data class PaymentInstrumentDataModel(
    val paymentCardData: PaymentCardDataModel,
    val paymentInstrumentId: String,
    val paymentMethodId: String,
    val defaultCard: Boolean
)
