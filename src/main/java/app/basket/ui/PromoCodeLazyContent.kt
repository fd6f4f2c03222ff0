/*
 * Fills the basket screen's lazy list in a fixed order: a header, one row per basket item, the
 * promo code section, one row per shipping item and a section built by LazyItemContent. Then comes
 * either a signed-out block or a rewards block, and finally two more ScreenContent sections. Every
 * entry has a null key, so items are identified by their position, and the constructor arguments
 * are handed on to the content objects that render each section.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth.model.AuthState
import app.auth.model.Unauthenticated
import app.bag.CartComponent
import app.bag.SaveForLaterProductList
import app.basket.model.Basket
import app.common.ListContentType
import ui.gesture.ScreenContent
import wm.n_2

class PromoCodeLazyContent(
    val state: Basket,
    val viewModel: CartComponent,
    val modifier: Modifier,
    val onAction: n_2,
    val promoCodeState: MutableState<String?>,
    val promoCode: String,
    val promoMessage: String,
    val navigator: AuthState,
    val errorMessage: String,
    val isLoading: MutableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val title: String,
    val selectedItem: MutableState<String?>,
    val subtitle: String,
    val buttonText: String,
    val footer: String,
    val flag: MutableState<Boolean>,
    val offer: SaveForLaterProductList,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Basket items are read once, so the row count and the list given to the content type and
        // the row builder are the same list reference.
        val basketItems = state.basketItems
        run {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(BasketHeaderItem(state, 0), true, -1761431132),
            )
        }
        run {
            // Because keys are null, inserting or removing a basket item shifts the position of
            // every later entry in the list.
            lazyColumn.items(
                count = basketItems.size,
                key = null,
                contentType = BasketItemContentType(basketItems, 0),
                itemContent = J0.c_2(BasketGiftCardList(basketItems, viewModel, state, 0), true, 802480018)
            )
        }
        run {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(
                    PromoCodeSection(
                        state,
                        modifier,
                        onAction,
                        viewModel,
                        promoCodeState
                    ),
                    true,
                    813653965
                )
            )
        }
        run {
            // Shipping rows use a ListContentType built with 2. Each row receives the promo code,
            // messages, navigator, and the loading and dialog flags.
            val shippingItemsList = state.shippingItems
            lazyColumn.items(
                count = shippingItemsList.size,
                key = null,
                contentType = ListContentType(shippingItemsList, 2),
                itemContent = J0.c_2(
                    ShippingItemContent(
                        shippingItemsList,
                        state,
                        viewModel,
                        promoCode,
                        promoMessage,
                        navigator,
                        errorMessage,
                        isLoading,
                        showDialog
                    ),
                    true,
                    2039820996
                )
            )
        }
        run {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(
                    LazyItemContent(
                        viewModel,
                        state,
                        title,
                        promoCode,
                        onAction,
                        selectedItem,
                        promoCodeState,
                        isLoading,
                        showDialog,
                        0
                    ),
                    true,
                    1670304108
                )
            )
        }
        // Only an Unauthenticated uid shows the signed-out block; any other uid value gets the
        // rewards section built from the subtitle, button text and footer.
        if (viewModel.uid.value is Unauthenticated) {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(
                    ScreenContent(
                        modifier,
                        viewModel,
                        2
                    ),
                    true,
                    -1263112151
                )
            )
        } else {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(
                    RewardsLazyContent(
                        viewModel,
                        modifier,
                        state,
                        subtitle,
                        buttonText,
                        footer,
                        isLoading,
                        showDialog
                    ),
                    true,
                    1279374720
                )
            )
        }

        // These last two sections always follow the account block: the first gets the basket and
        // flag, the second the view model and the save-for-later offer.
        run {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(ScreenContent(3, state, flag), true, -1768013045)
            )
        }

        run {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = J0.c_2(ScreenContent(4, viewModel, offer), true, -911362902)
            )
        }
    }
}
