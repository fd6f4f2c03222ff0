/*
 * Turns a CheckoutComponent into a no-argument callback, and the index given at construction picks
 * the action that runs on each call. Indexes 0 to 7 map to fixed component actions, and any other
 * index closes. Two branches read the component state first: one applies a basket selection
 * update, and one reports CVV validity.
 */
package app.checkout.form

import app.checkout2.CheckoutComponent
import app.checkout2.InitialLoadSucceeded
import app.runtime.BasketSelectionLambda
import app.stateutil.directUpdate

internal class CheckoutCallbackInvoker(
    private val viewModel: CheckoutComponent,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val component = viewModel
        when (index) {
            0 -> component.onCheckoutComplete()
            1 -> component.onSmsConsentChanged(true)
            2 -> component.onOpenAccount()
            3 -> component.onNavigateBack()
            4 -> component.onOpenHelp()
            5 -> {
                val state = component.state
                val cur = state.get()
                // Any state other than InitialLoadSucceeded leaves the basket selection as it is.
                if (cur is InitialLoadSucceeded) {
                    val data = cur.data
                    state.directUpdate(BasketSelectionLambda(cur, component, data.basket))
                }
            }
            6 -> component.onBack()
            7 -> {
                val state = component.state
                // Reports the loaded CVV state's validation result; falls back to false when the
                // load has not succeeded, so CVV validity is reported as false until data exists.
                val validated = if (state.get() is InitialLoadSucceeded)
                    (state.get() as InitialLoadSucceeded).data.cvvValidationState.isValid
                else false

                component.onCvvValidityChanged(validated)
            }
            else -> component.onClose()
        }
    }
}
