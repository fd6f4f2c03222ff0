/*
 * Builds the store detail screen. StoreDetailContent gathers strings, remembered flags and the
 * delivery options' flows as Compose State and hands them to ReceiptScreenContent, inside a
 * switchable container whose action refreshes the delivery options. When the order-creation error
 * changes to a non-null value, the shared list state scrolls back to the top. ExpandableSection
 * shows its content in a bottom sheet only while expanded. CountRow shows shipping and pickup item
 * counts side by side, greyed out when a count is not positive.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.theme.toColor
import app.color.toFixedColor
import app.deferred.DeferredSource
import app.strings.appStrings
import app.tokens.AppColors as Palette
import app.sheet.SheetCoverage
import app.support.AppText
import app.support.BottomSheetComponent
import app.theme.DesignSystem
import app.theme.LocalActivity
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.R
import kotlinx.coroutines.launch

@Composable
fun StoreDetailContent(
    title: String,
    shippingItemCount: Int,
    pickupItemCount: Int,
    onBackPressed: () -> Unit,
    onLocationClick: () -> Unit,
    onCheckOutClick: () -> Unit,
    modifier: Modifier = Modifier,
    basket: InitialLoadSucceeded,
    orderPrice: Double,
    deliveryOptions: DeliveryOptionsComponent,
) {
    // Without a MainActivity in LocalActivity, the composable returns early and draws nothing.
    val activity = LocalActivity.current as? MainActivity ?: return
    val isVisible = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    // The three offline strings are looked up on every recomposition and passed on as the message,
    // the subject and the shipping-items label.
    val offlineMessage = appStrings().offlineMessage()
    val offlineSubject = appStrings().offlineSubject()
    val offlineBody = appStrings().offlineBody()
    val pendingAction = remember { mutableStateOf(false) }
    // The flows are passed down as State objects rather than values, so ReceiptScreenContent reads
    // the latest value wherever it uses one.
    val itemCount = deliveryOptions.itemCount.collectAsState()
    val orderCompleted = deliveryOptions.isUberShipping.collectAsState()
    val pickInStoreMode = deliveryOptions.isPickInStoreMode.collectAsState()
    val selectedStore = deliveryOptions.selectedStore.collectAsState()
    val listState = rememberLazyListState()
    val snackbarScope = rememberCoroutineScope()
    val orderErrorState = deliveryOptions.createOrderErrorState.collectAsState()

    val errorData = orderErrorState.value.errorState?.errorData

    // Keyed on errorData, so the effect reruns only when the error data itself changes. The scroll
    // is launched in the composition's scope, so a later restart of this effect does not cancel an
    // animation already running.
    LaunchedEffect(errorData) {
        if (orderErrorState.value.errorState?.errorData != null) {
            snackbarScope.launch {
                listState.animateScrollToItem(0)
            }
        }
    }

    val pending = pendingAction.value
    // pendingAction is read here, so a change to it recomposes this call with the new flag.
    DeferredSource.SwitchableContent({ deliveryOptions.refresh() }, pending) {
        ReceiptScreenContent(
            modifier = modifier,
            listState = listState,
            onBackPressed = onBackPressed,
            selectedStore = selectedStore,
            onLocationClick = onLocationClick,
            title = title,
            shippingItemCount = shippingItemCount,
            pickupItemCount = pickupItemCount,
            itemCount = itemCount,
            labelShippingItems = offlineBody,
            basket = basket,
            deliveryOptions = deliveryOptions,
            uiState = orderErrorState,
            error = hasError,
            visible = isVisible,
            orderPrice = orderPrice,
            onBuyClick = onCheckOutClick,
            activity = activity,
            isUberShipping = orderCompleted,
            isPickInStoreMode = pickInStoreMode,
            offlineSubject = offlineSubject,
            offlineMessage = offlineMessage,
        )
    }
}


// Constants
val ItemSpacing = 14.dp
/**
 * Together with ItemSpacing, sizes the divider in CountRow at 1dp wide and 14dp tall.
 */
val DividerWidth = 1.dp

@Composable
fun ExpandableSection(
    modifier: Modifier,
    isExpanded: Boolean,
    onDismiss: () -> Unit,
    title: String,
    leading: (String) -> Unit,
    trailing: (String) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // The sheet is composed only while isExpanded is true, so clearing the flag removes it.
        // The same modifier is applied both to the Box and to the sheet content.
        if (isExpanded) {
            BottomSheetComponent(
                SheetCoverage.SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE,
                { ExpandableSectionContent(modifier, title, leading, trailing) },
                onDismiss,
            )
        }
    }
}

@Composable
fun CountRow(shippingCount: Int, pickupCount: Int) {
    val shippingCountText = shippingCount.toString()
    val pickupCountText = pickupCount.toString()

    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = DesignSystem.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val shippingIcon = painterResource(R.drawable.ic_ubershipping_large)
        // A count of zero or below uses the disabled color for icon and text. For example, 0
        // shipping items greys out the left half while 3 pickup items stay active.
        val color = if (shippingCount > 0) {
            DesignSystem.colors.iconActive
        } else {
            DesignSystem.colors.disabled
        }
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and rely on the text beside it.
        Icon(shippingIcon, null, tint = color.toColor())
        val shippingText = appStrings().shippingItemsCount(shippingCountText)
        val shippingStyle = DesignSystem.typography.body.copy(
            color = if (shippingCount > 0) {
                DesignSystem.colors.textPrimary
            } else {
                DesignSystem.colors.disabled
            }
        )
        AppText(shippingText, Modifier.padding(start = DesignSystem.spacing.small), shippingStyle)

        // Vertical divider between the two counts
        Spacer(Modifier.width(DesignSystem.spacing.small))
        Spacer(
            Modifier.height(ItemSpacing).width(DividerWidth)
                .background(Palette.Gray200.color.toFixedColor(), RectangleShape)
        )
        Spacer(Modifier.width(DesignSystem.spacing.small))

        val pickupIcon = painterResource(R.drawable.ic_truck)
        val pickupColor = if (pickupCount > 0) {
            DesignSystem.colors.iconActive
        } else {
            DesignSystem.colors.disabled
        }
        Icon(pickupIcon, null, tint = pickupColor.toColor())
        val pickupText = appStrings().pickupItemsCount(pickupCountText)
        val pickupStyle = DesignSystem.typography.body.copy(
            color = if (pickupCount > 0) {
                DesignSystem.colors.textPrimary
            } else {
                DesignSystem.colors.disabled
            }
        )
        AppText(pickupText, Modifier.padding(start = DesignSystem.spacing.small), pickupStyle)
    }
}
