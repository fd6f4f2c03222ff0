/*
 * Fills a lazy column with the checkout screen's rows, in a fixed order: a header, a heading, a
 * count summary, optional banners, one row per basket item, the order summary, count-dependent
 * sections, shipment groups, totals and a delivery footer. The class is itself a function over
 * LazyListScope, so an instance can be passed straight to a lazy list as its content. The
 * MutableState values are read each time invoke runs, so a change to them is picked up the next
 * time the content is rebuilt.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.basket.model.Basket
import app.basket.model.CreateOrderErrorStateWrapper
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.cart.PayPalErrorState

class GiftCardLazyContent(
    val details: InitialLoadSucceeded,
    val itemCount: Int,
    val optionCount: Int,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val errorState: MutableState<PayPalErrorState>,
    val title: String,
    val titleState: MutableState<PayPalErrorState>,
    val subtitle: String,
    val actions: DeliveryOptionsComponent,
    val loadState: MutableState<CreateOrderErrorStateWrapper>,
    val amountState: MutableState<PayPalErrorState>,
    val balanceState: MutableState<PayPalErrorState>,
) : Function1<LazyListScope, Unit> {

    /**
     * Rows appear on screen in the order the item calls run here, so moving a call moves its row.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            GiftCardHeader(onDismiss, onConfirm, errorState, title)
        }

        lazyColumn.item { LazyItemRenderer.Header(this) }

        lazyColumn.item {
            ItemCountSummary(itemCount, optionCount)
        }

        // The banner is added only when the title state holds a non-null, non-empty message; it
        // shows the subtitle text and not that message.
        run {
            val message = titleState.value.errorMessage
            if (!message.isNullOrEmpty()) {
                lazyColumn.item {
                    ErrorMessageBanner(subtitle, titleState)
                }
            }
        }

        val basket: Basket? = details.basket
        // With a null basket no item rows are added, and the shipment and totals rows below are
        // skipped too.
        val items = basket?.basketItems ?: emptyList()

        lazyColumn.items(items) { item ->
            BasketItemRow(item, details, actions)
        }

        // Any null in the chain gives null, so no banner is added.
        val errorMessage = loadState.value.state?.banner?.message
        if (errorMessage != null) {
            lazyColumn.item {
                BannerMessage(errorMessage)
            }
        }

        lazyColumn.item {
            OrderSummary(details)
        }

        // Each count picks exactly one of two rows: for example, itemCount 0 and optionCount 3 add
        // the Section row and the options row.
        if (itemCount > 0) {
            lazyColumn.item {
                GiftCardItems(actions, details, title, amountState, balanceState)
            }
        }

        if (optionCount > 0) {
            lazyColumn.item {
                GiftCardOptions(title, actions, details)
            }
        }

        if (basket != null) {
            // The predicate accepts only items that are in the basket's own item list, and the row
            // is added only when the result is non-empty.
            val shipmentGroups = basket.getNamedShipment { item -> item in basket.basketItems }
            if (shipmentGroups.isNotEmpty()) {
                lazyColumn.item {
                    ShipmentGroups(shipmentGroups, actions)
                }
            }
        }

        if (itemCount == 0) {
            lazyColumn.item { LazyItemRenderer.Section(this) }
        }
        if (optionCount == 0) {
            lazyColumn.item { LazyItemRenderer.Footer(this) }
        }

        if (basket != null) {
            lazyColumn.item {
                BasketTotals(basket)
            }
        }

        lazyColumn.item {
            DeliveryOptionsFooter(actions)
        }
    }
}
