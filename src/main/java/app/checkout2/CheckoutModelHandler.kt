/*
 * One function object with two behaviours chosen by kind. Kind 0 ignores its argument and returns
 * the basket's gift card payment instruments. Any other kind casts the argument to
 * PaymentInstruments, puts the owner's progress into LoadingState, and launches applyGiftCard in
 * the owner's scope.
 */
package app.checkout2

import app.basket.model.PaymentInstruments
import app.basket.model.PaymentMethod as BasketPaymentMethod
import kotlinx.coroutines.launch

internal class CheckoutModelHandler(
    private val owner: CheckoutRootComponent,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Gift card instruments of the current basket
                val b = this.owner.getCheckoutRepository().basketFlow.value
                // A null basket or a null instrument list yields an empty list rather than null.
                return b?.paymentInstruments?.filter {
                    it.paymentMethod == BasketPaymentMethod.GIFT_CARD
                } ?: emptyList()
            }
            else -> {
                // Applies the given gift card instrument
                val it1 = arg as PaymentInstruments
                val p = this.owner._progress
                // The loop retries compareAndSet until it succeeds, so progress ends as
                // LoadingState even if another writer changed it in between.
                while (true) {
                    val prev = p.value
                    if (p.compareAndSet(prev, LoadingState)) break
                }
                // invoke returns Unit right away; applyGiftCard runs later inside the launched
                // coroutine.
                this.owner.scope.launch {
                    this@CheckoutModelHandler.owner.getCheckoutRepository().applyGiftCard(it1)
                }
                Unit
            }
        }
    }
}
