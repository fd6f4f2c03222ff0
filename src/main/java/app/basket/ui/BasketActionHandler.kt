/*
 * Packs three basket callbacks into one two-argument function, chosen by kind. Kind 0 posts
 * success or error feedback into two MutableStates. Kind 1 adds a bag item through a
 * SelectStoreAction and records an analytics click. Any other kind changes an item's delivery type
 * through PaymentTagFields. The target and state fields hold differently typed objects for each
 * kind and are cast only when the callback runs, so the kind and the arguments must match or a
 * ClassCastException follows.
 */
package app.basket.ui

import androidx.compose.runtime.MutableState
import app.analytics.trackItemClick
import app.basket.model.BasketItem
import app.common.BaseViewModel
import app.components.BagInfo
import app.components.GiftCardType
import app.catalog.ProductItem
import app.delivery.DeliveryType
import app.delivery.PaymentTagFields
import app.listing.ListingResult
import app.listing.ProductListing
import shop.SelectStoreAction
import shop.ShopState
import app.status.AppStatus
import app.ui.nativeCommerce.components.ReadyState

/**
 * Basket action callback: status feedback, adding to bag and changing an item's delivery type.
 */
class BasketActionHandler private constructor(
    val kind: Int,
    val target: Any?,
    val successMessage: String,
    val errorMessage: String,
    val state: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores viewModel as the target. For kind 1 it must be a SelectStoreAction and state a
     * ProductListing. For other non-zero kinds it must be a PaymentTagFields and state a String or
     * null.
     */
    constructor(
        viewModel: BaseViewModel,
        successMessage: String,
        errorMessage: String,
        state: Any?,
        kind: Int,
    ) : this(kind, viewModel, successMessage, errorMessage, state)

    /**
     * Fixes kind 0, so invoke reads target as the message state and state as the result state.
     */
    constructor(
        successMessage: String,
        errorMessage: String,
        messageState: MutableState<String>,
        resultState: MutableState<Pair<ReadyState, Int>?>,
    ) : this(0, messageState, successMessage, errorMessage, resultState)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p1 is the outcome and p2 decides whether feedback is shown. When p2 is false,
                // neither state changes whatever the outcome.
                val success: Boolean = p1 as Boolean
                val withFeedback: Boolean = p2 as Boolean
                @Suppress("UNCHECKED_CAST")
                val messageState: MutableState<String> = target as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val resultState: MutableState<Pair<ReadyState, Int>?> = state as MutableState<Pair<ReadyState, Int>?>
                if (success) {
                    if (withFeedback) {
                        messageState.value = successMessage
                        // The nanoTime tag makes each Pair differ from the last, so a second
                        // SUCCESS in a row is still written as a new value that observers notice.
                        resultState.value = Pair(ReadyState(AppStatus.SUCCESS), System.nanoTime().toInt())
                    }
                } else if (withFeedback) {
                    messageState.value = errorMessage
                    resultState.value = Pair(ReadyState(AppStatus.ERROR), System.nanoTime().toInt())
                }
            }
            1 -> {
                val item: BagInfo = p1 as BagInfo
                val requestScanPermission: Boolean = p2 as Boolean
                val viewModel: SelectStoreAction = target as SelectStoreAction
                val giftCardInfo = item.giftCardInfo
                val productId = item.productId
                // Gift cards only go through setFavorite, with a flag for the electronic type.
                // Other items are first marked INPROGRESS with zero counts, then the listing is
                // fetched; errorMessage and successMessage are passed in that order.
                if (giftCardInfo != null) {
                    val isElectronic: Boolean = giftCardInfo.type == GiftCardType.ELECTRONIC
                    viewModel.setFavorite(productId, isElectronic)
                } else {
                    viewModel.updateCartItem(productId, null, 0, 0, ShopState.INPROGRESS)
                    viewModel.fetchListing(requestScanPermission, item, productId, errorMessage, successMessage)
                }
                // Finds the product with the same id in the listing held in state, skipping
                // entries that are not ProductItem. The click is tracked only when a match exists.
                val product: ProductItem? = (state as ProductListing).details.products
                    .asSequence()
                    .filterIsInstance<ProductItem>()
                    .firstOrNull { it.id == item.productId }
                if (product != null) {
                    val tracker = viewModel.listStateHolder.value
                    val itemName: String = product.title + " " + product.subtitle
                    // The current price wins; actualPrice is used only when currentPrice is null.
                    val price: Double = product.currentPrice ?: product.actualPrice
                    // A null isCategory counts as false, giving an empty list name. Only category
                    // listings derive a name, from the current listing result's title.
                    val listName: String = if (viewModel.isCategory == true) {
                        Nn.q_2.a0(((viewModel.listingState.value as ListingResult).data as ProductListing).details.title)
                    } else {
                        ""
                    }
                    tracker.trackItemClick(
                        itemName = itemName,
                        itemId = product.id,
                        price = price,
                        listName = listName,
                        category = "Products",
                        action = "add_to_cart",
                    )
                }
            }
            else -> {
                val basketItem: BasketItem = p1 as BasketItem
                val deliveryType: DeliveryType = p2 as DeliveryType
                val viewModel: PaymentTagFields = target as PaymentTagFields
                val itemId = basketItem.itemId
                val quantity: Int = basketItem.quantity
                // Ship sends a single triple of item id, product id and quantity. Any other
                // delivery type sends an item id and quantity pair, with the String from state as
                // the message in place of successMessage. basketId is null when there is no basket
                // result or basket.
                if (deliveryType == DeliveryType.Ship) {
                    val items = listOf(Triple(itemId, basketItem.productId, quantity))
                    val basketId: String? = viewModel.basketResult?.basket?.basketId
                    viewModel.updateShipItems(items, basketId, successMessage, errorMessage)
                } else {
                    val pickupMessage: String? = state as String?
                    val items = listOf(Pair(itemId, quantity))
                    val basketId: String? = viewModel.basketResult?.basket?.basketId
                    viewModel.updatePickupItems(items, basketId, pickupMessage, errorMessage)
                }
            }
        }
    }
}
