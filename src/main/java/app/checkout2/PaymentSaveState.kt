package app.checkout2

import com.arkivanov.decompose.value.MutableValue

/** Where the save of a card as the basket's payment stands ([CheckoutRootComponent.resultState], set by [SavePaymentCoroutine]). */
sealed interface PaymentSaveState

/** No card saved yet on this checkout. */
object SaveIdle : PaymentSaveState

/** The card is being added to the basket. */
object SaveInProgress : PaymentSaveState

/** The basket service has answered the save, whether it took the card or not. */
object SaveCompleted : PaymentSaveState

/** Sets the holder's value, as the checkout's coroutines write their states. */
internal fun <T : Any> MutableValue<T>.updateValue(value: T) {
    this.value = value
}
