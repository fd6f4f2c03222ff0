package app.checkout2

import app.basket.model.Basket
import kotlinx.coroutines.flow.FlowCollector

/** Takes each basket that the checkout's repository holds to the checkout root: kind 0, its gift cards on the payment page. */
internal class StateCollector(
    private val owner: CheckoutRootComponent,
    private val kind: Int,
) : FlowCollector<Basket?> {
    override suspend fun emit(value: Basket?) {
        when (kind) {
            0 -> owner.giftCards.value = owner.giftCardsOf(value)
        }
    }
}
