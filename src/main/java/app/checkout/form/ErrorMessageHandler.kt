/*
 * Turns a CheckoutComponent into a no-argument callback that carries a fixed message. Index 0
 * starts checkout with the message, and any other index passes it to onDeepLink.
 */
package app.checkout.form

import app.checkout2.CheckoutComponent
import app.checkout2.InitialLoadSucceeded
import app.checkout4.CheckoutRepository
import app.checkout2.ReadyState
import kotlinx.coroutines.launch

internal class ErrorMessageHandler(
    private val viewModel: CheckoutComponent,
    private val message: String,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        val component = viewModel
        when (index) {
            0 -> {
                val sv = component.state
                val snapshot = sv.get()

                when (snapshot) {
                    is InitialLoadSucceeded -> {
                        val orderLine = snapshot.data.basket.email
                        val repo = component.openAccount() as CheckoutRepository
                        val line = repo.basketFlow.value

                        // Checkout starts only when the repository holds a basket value; when it
                        // is null, state stays unchanged. State is set to ReadyState before the
                        // coroutine launches, and checkout still receives the earlier
                        // InitialLoadSucceeded snapshot.
                        if (line != null) {
                            sv.update { ReadyState }

                            component.scope.launch {
                                component.checkout(orderLine, line, message, snapshot)
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> component.onDeepLink(message)
        }
    }
}
