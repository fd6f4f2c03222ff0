/*
 * Lays out one basket line as a row: a fixed-size product image on the left and, filling the rest,
 * the full cart entry drawn by CartScreenContent.CartScreen. The caller's callbacks are wrapped in
 * remembered lambdas so that stable wrapper instances reach the children across recompositions. A
 * tap on the item, whether on the image or inside CartScreen, ends in onCartItemClick with this
 * row's item. A long press on the image stores the item's name in a remembered text state that is
 * handed to submitText together with the titleItem lambda.
 */
package app.basket.ui

import app.basket.model.BasketItem
import app.basket.model.BonusLineItem
import app.support.SourceImage
import app.support.submitText
import app.theme.DesignSystem
import app.ui.compose.CartScreenContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.n
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.ArrayList

object CartSectionLayouts {
    /**
     * Used as the image width.
     */
    val rowHeightSmall = 78.dp
    /**
     * Used as the image height, so the image area is 78 dp wide by 96 dp tall.
     */
    val rowHeightLarge = 96.dp

    @Composable
    fun showCartSection(
        items: ArrayList<BasketItem>,
        item: BasketItem,
        title: String,
        bonusItem: BonusLineItem,
        isSelected: Boolean,
        updateTotal: (BasketItem) -> Unit,
        onSaveForLater: (BasketItem) -> Unit,
        onRemoveBasketItem: () -> Unit,
        onSubscriptionChecked: (BasketItem, Boolean) -> Unit,
        onSubscriptionFrequencyUpdated: (BasketItem, Int) -> Unit,
        onLearnMoreClick: () -> Unit,
        onCartItemClick: (BasketItem) -> Unit,
        onEditGiftCard: (BasketItem, Boolean) -> Unit,
    ) {

        // A new click lambda is made only when item or onCartItemClick changes; for example, if
        // the row is recomposed with a different item, the lambda then captures that new item.
        val onClickAction: () -> Unit =
            remember(item, onCartItemClick) { { onCartItemClick(item) } }
        // Refresh the reference only when the click dependencies change.
        val currentOnClickAction = rememberUpdatedState(onClickAction)

        // Small spacing serves both as the row's vertical padding and as the gap between image and
        // content.
        val spacing = DesignSystem.spacingLocal.current
        Row(
            modifier = Modifier.padding(vertical = spacing.small),
            horizontalArrangement = Arrangement.spacedBy(spacing.small),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            // Starts empty and survives recomposition; only the long-press handler below changes
            // it.
            val textState = remember { mutableStateOf("") }
            textState.submitText(CartItemContent.titleItem)

            val imageModifier = Modifier
                .width(rowHeightSmall)
                .height(rowHeightLarge)
            // Read during composition, so the image gets whichever click lambda is current in this
            // pass.
            val onImageClick = currentOnClickAction.value
            // Rebuilt only when item changes; on a long press it copies the item's name into
            // textState.
            val onImageLongClick: () -> Unit =
                remember(item) { { textState.value = item.itemName } }
            // The image box receives both the long-press and the click lambdas through n.
            Box(
                modifier = imageModifier.n(onImageLongClick, onImageClick)
            ) {
                // Fit keeps the whole picture visible inside the 78 by 96 dp box, centred.
                SourceImage(
                    remoteUrl = item.imageURL,
                    description = item.itemName,
                    modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                    contentScale = androidx.compose.ui.layout.ContentScale.Fit
                )
            }

            // Fills the width left over after the image and spacing.
            Box(modifier = Modifier.fillMaxWidth()) {
                // These wrappers only forward their arguments; keying remember on each callback
                // means a new wrapper appears only when the caller passes a different callback
                // instance.
                val onSubscriptionCheckedAction: (BasketItem, Boolean) -> Unit =
                    remember(onSubscriptionChecked) {
                        { basketItem, checked -> onSubscriptionChecked(basketItem, checked) }
                    }
                val onSubscriptionFrequencyAction: (BasketItem, Int) -> Unit =
                    remember(onSubscriptionFrequencyUpdated) {
                        { basketItem, frequency -> onSubscriptionFrequencyUpdated(basketItem, frequency) }
                    }
                val onLearnMoreAction: () -> Unit =
                    remember(onLearnMoreClick) { { onLearnMoreClick() } }
                // Keyed on the State holder, which stays the same object across recompositions, so
                // this lambda is created once yet calls the latest click action each time it
                // fires.
                val onItemClickAction: () -> Unit =
                    remember(currentOnClickAction) { { currentOnClickAction.value() } }
                // Everything except the subscription, learn-more and item-click callbacks is
                // passed through unchanged.
                CartScreenContent.CartScreen(
                    items = items,
                    item = item,
                    title = title,
                    bonusItem = bonusItem,
                    isSelected = isSelected,
                    updateTotal = updateTotal,
                    onSaveForLater = onSaveForLater,
                    onRemoveBasketItem = onRemoveBasketItem,
                    onSubscriptionChecked = onSubscriptionCheckedAction,
                    onSubscriptionFrequencyUpdated = onSubscriptionFrequencyAction,
                    onLearnMoreClick = onLearnMoreAction,
                    onCartItemClick = onItemClickAction,
                    onEditGiftCard = onEditGiftCard
                )
            }

        }
    }
}
