/*
 * Renders one basket entry for a lazy list: a padded row for the entry itself, a divider unless it
 * is the last basket item, then one padded row per bonus line item. Every row goes through
 * ShowCartSection. Each row is given store and subscription values read from the view model's
 * state stores, and a set of action objects cached with remember. All remove, update, form and
 * promo actions share the two MutableState holders passed into BasketGiftCardList. Content is
 * meant to be called once per index from a lazy list item.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bag.CartComponent
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.auth.model.AuthState
import app.component.base.ScreenTracker
import app.theme.DesignSystem
import app.tokens.toColor

/**
 * Holds the entry list, the basket they come from and the text values that the actions are built
 * from. onDelete and onUpdate are passed unchanged to every remove, update, form and promo action
 * in both the main row and the bonus rows, so all rows share them.
 */
class BasketGiftCardList(
    private val items: List<BasketItem>,
    private val basket: Basket,
    private val viewModel: CartComponent,
    private val recipientName: String,
    private val message: String,
    private val giftCardForm: AuthState,
    private val promoCode: String?,
    private val onDelete: MutableState<String?>,
    private val onUpdate: MutableState<String?>
) {
    @Composable
    fun LazyItemScope.Content(itemIndex: Int) {
        // List.get throws IndexOutOfBoundsException when itemIndex is outside items, so callers
        // must pass an index below items.size.
        val currentItem = items.get(itemIndex)

        Column(
            modifier = Modifier
                .padding(horizontal = DesignSystem.spacing.horizontalPadding)
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        top = DesignSystem.spacing.verticalPadding,
                        bottom = DesignSystem.spacing.verticalPadding
                    )
            ) {
                val screenName = ScreenTracker.current().screenName
                val shouldMaskInterstitalOptions = viewModel.totalsStateStore.value.userStoreSelection?.storeName
                val isSubscribedObject = viewModel.couponStateStore.value.isSubscribed
                // The main row passes the products picked by currentItem.filterProducts and a null
                // promotionCode. Each bonus row below passes its own bonus entry and the products
                // matched to it instead.
                ShowCartSection(
                    basketItems = currentItem.filterProducts(basket.productDetails),
                    currentItem = currentItem,
                    cartItems = shouldMaskInterstitalOptions,
                    promotionCode = null,
                    isBonus = isSubscribedObject,
                    onEditGiftCard = viewModel::onEditGiftCard,
                    onItemClick = remember(viewModel, currentItem, basket, screenName) {
                        // remember keeps each action across recompositions and builds a new one
                        // only when one of its listed keys changes. The main row passes 0 as the
                        // last argument, where the bonus rows pass 1 to the same constructors.
                        app.basket.ui.EditGiftCardAction(viewModel, currentItem, basket, screenName, 0)
                    },
                    onDelete = remember(viewModel, basket, currentItem, recipientName) {
                        app.basket.ui.RemoveItemAction(viewModel, basket, currentItem, recipientName, onDelete, onUpdate, 0)
                    },
                    onUpdate = remember(viewModel, basket, currentItem, message, recipientName) {
                        // The main row uses UpdateGiftCardAction, while bonus rows use
                        // UpdateBonusItemAction, which also receives the bonus entry.
                        app.basket.ui.UpdateGiftCardAction(viewModel, basket, currentItem, message, recipientName, onDelete, onUpdate)
                    },
                    onGiftCardFormAction = remember(giftCardForm, viewModel, basket, currentItem, promoCode, recipientName) {
                        app.basket.ui.GiftCardFormAction(giftCardForm, viewModel, basket, currentItem, promoCode, recipientName, onDelete, onUpdate, 0)
                    },
                    onPromoCodeAction = remember(viewModel, basket, currentItem, promoCode, recipientName) {
                        app.basket.ui.PromoCodeAction(viewModel, basket, currentItem, promoCode, recipientName, onDelete, onUpdate, 0)
                    },
                    onClearDelete = remember(viewModel) { app.basket.ui.ClearAction(viewModel, 0) },
                    onSynchronize = remember(viewModel) { app.basket.ui.ProductIdCallback(viewModel, 0) }
                )
            }

            // The check counts basket.basketItems, not items. With three basket items, index 2
            // gets no divider and indices 0 and 1 do. If basketItems is empty, size - 1 is -1, so
            // the divider is always drawn.
            if (itemIndex != basket.basketItems.size - 1) {
                Divider(
                    thickness = 1.dp,
                    color = toColor(DesignSystem.colors.divider)
                )
            }
        }

        // Each bonus line item gets its own padded row after the main row and its divider, with no
        // divider between bonus rows. An entry with no bonus line items renders only the main row.
        currentItem.bonusLineItems.forEachIndexed { _, bonusItem ->
            Column(
                modifier = Modifier
                    .padding(horizontal = DesignSystem.spacing.horizontalPadding)
            ) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = DesignSystem.spacing.verticalPadding,
                            bottom = DesignSystem.spacing.verticalPadding
                        )
                ) {
                    val screenName = ScreenTracker.current().screenName
                    val shouldMaskInterstitalOptions = viewModel.totalsStateStore.value.userStoreSelection?.storeName
                    val isSubscribedObject = viewModel.couponStateStore.value.isSubscribed
                    // Only onUpdate here includes bonusItem among its remember keys, so it is
                    // rebuilt when the entry at this position changes. The other actions use the
                    // same keys as the main row and are not given the bonus entry.
                    ShowCartSection(
                        basketItems = BasketItem.filterByBonusItem(basket.productDetails, bonusItem),
                        currentItem = currentItem,
                        cartItems = shouldMaskInterstitalOptions,
                        promotionCode = bonusItem,
                        isBonus = isSubscribedObject,
                        onEditGiftCard = viewModel::onEditGiftCard,
                        onItemClick = remember(viewModel, currentItem, basket, screenName) {
                            app.basket.ui.EditGiftCardAction(viewModel, currentItem, basket, screenName, 1)
                        },
                        onDelete = remember(viewModel, basket, currentItem, recipientName) {
                            app.basket.ui.RemoveItemAction(viewModel, basket, currentItem, recipientName, onDelete, onUpdate, 1)
                        },
                        onUpdate = remember(viewModel, basket, currentItem, bonusItem, message, recipientName) {
                            app.basket.ui.UpdateBonusItemAction(
                                viewModel,
                                basket,
                                currentItem,
                                bonusItem,
                                message,
                                recipientName,
                                onDelete,
                                onUpdate
                            )
                        },
                        onGiftCardFormAction = remember(giftCardForm, viewModel, basket, currentItem, promoCode, recipientName) {
                            app.basket.ui.GiftCardFormAction(giftCardForm, viewModel, basket, currentItem, promoCode, recipientName, onDelete, onUpdate, 1)
                        },
                        onPromoCodeAction = remember(viewModel, basket, currentItem, promoCode, recipientName) {
                            app.basket.ui.PromoCodeAction(viewModel, basket, currentItem, promoCode, recipientName, onDelete, onUpdate, 1)
                        },
                        onClearDelete = remember(viewModel) { app.basket.ui.ClearAction(viewModel, 1) },
                        onSynchronize = remember(viewModel) { app.basket.ui.ProductIdCallback(viewModel, 1) }
                    )
                }
            }
        }

    }


}
