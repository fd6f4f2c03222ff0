/*
 * Adapts a one-argument callback: kind 0 applies the argument as GiftCardDetails.
 */
package app.bag

import app.basket.model.GiftCardDetails

class BagCallbackAdapter(private val component: BagNativeCommerceRootComponent, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val giftCard = p1 as GiftCardDetails
                component.applyGiftCard(giftCard)
                return Unit
            }
            else -> {
                // Any other kind passes an Int to childFactory and returns Unit.
                val id = p1 as Int
                component.childFactory.invoke(id)
                return Unit
            }
        }
    }
}
