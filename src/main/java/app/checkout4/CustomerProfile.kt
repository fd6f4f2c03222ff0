package app.checkout4

import app.basket.model.Address
import app.basket.model.PaymentInstrumentDataModel

/** The signed-in customer's profile that checkout fills an empty basket from: email, saved addresses and cards. */
data class CustomerProfile(
    val email: String?,
    val addresses: List<Address>,
    val paymentCards: List<PaymentInstrumentDataModel>,
)
