package app.payment

import app.checkout4.CheckoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The payment ways the shopper can use and the basket's total to pay. */
class PaymentRepository(checkoutRepository: CheckoutRepository) {
    /** Apple Pay: never on Android. */
    val isApplePayAvailable: StateFlow<Boolean> = MutableStateFlow(false)

    /** PayPal: no file says yet when it can be offered. */
    val isPayPalAvailable: StateFlow<Boolean> = MutableStateFlow(false)

    /** The held basket's order total (0 without one). */
    val orderTotal: Flow<Double> = checkoutRepository.basket.map { it?.orderTotalExact?.toDoubleOrNull() ?: 0.0 }
}
