/*
 * Pairs a payment instrument with whether it was just added.
 */
package app.checkout2

import app.basket.model.PaymentInstrumentDataModel

data class CreditCardOption(
    val paymentInstrument: PaymentInstrumentDataModel,
    val isNewlyAddedCard: Boolean
)
