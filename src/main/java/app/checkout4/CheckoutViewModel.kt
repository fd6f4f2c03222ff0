package app.checkout4

import kotlinx.coroutines.flow.StateFlow

/** The checkout's state holder as its forms read it: [enabledFlow], whether the checkout can go on (null: not known yet). */
interface CheckoutViewModel {
    val enabledFlow: StateFlow<Boolean?>
}
