/*
 * Maps a basket, or one of its lines, to a value chosen by kind. Kinds 0 to 3 use the held basket
 * to build UI state, a load-success event, the subtotal as a Double or the checkout flag. Higher
 * kinds test the BasketItem passed in.
 */
package app.bag

import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout2.InitialLoadSucceeded

/** Basket-bound function whose behaviour is selected by [kind]. */
class ItemMapper(
    private val item: Basket,
    private val kind: Int,
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as UiState).copy(isLoading = false, basket = item)
        1 -> InitialLoadSucceeded(item)
        2 -> item.getSubTotalValue().toDouble()
        3 -> item.enableCheckout
        4 -> {
            val obj = p1 as BasketItem
            obj.fromStoreId.isBlank().not()
        }
        5 -> {
            val obj = p1 as BasketItem
            // Kind 5 takes only lines with a blank store id that are not virtual gift cards. The
            // default branch checks the gift card alone, so a line with a store id can match both
            // kind 4 and the default.
            obj.fromStoreId.isBlank() &&
                (obj.giftCardDetails == null || obj.giftCardDetails.isVirtualGiftCard.not())
        }
        else -> {
            val obj = p1 as BasketItem
            obj.giftCardDetails != null && obj.giftCardDetails.isVirtualGiftCard
        }
    }
}
