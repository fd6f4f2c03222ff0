/*
 * Builds the order confirmation screen from the checkout state held in contentState. Overlay wraps
 * Content in a Scaffold with a top bar, then adds three bottom sheets whose visibility comes from
 * the three OverlayVisibility holders. Tapping a section's action calls showItems with that
 * section's holder, and each sheet's dismiss callback calls hideItems on the same holder. The
 * pairing runs pickup to the primary holder to sheet index 0, shipped to secondary to index 1, and
 * e-gift cards to tertiary to index 2, so a change to one chain must be matched in the other.
 */
package app.checkout.form

import app.checkout2.CheckoutState2
import app.checkout2.OrderConfirmationComponent
import app.checkout2.OrderDetails
import app.compose3.OverlayVisibility
import app.strings.localizedStrings
import app.support.AppText
import app.support.BottomSheetComponent
import app.support.ProducerHelpers
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Order details screen: a scrollable column with a header, the order summary and the item
 * sections, plus one bottom sheet per item section.
 */
class NavigationBarContent(
    private val contentState: MutableState<CheckoutState2>,
    private val isExpanded: Boolean,
    private val onItemSelected: OrderConfirmationComponent,
    private val primaryItemsState: MutableState<OverlayVisibility>,
    private val secondaryItemsState: MutableState<OverlayVisibility>,
    private val tertiaryItemsState: MutableState<OverlayVisibility>,
) {
    /**
     * The Scaffold padding is applied before the background and scroll modifiers, so the inset
     * area lies outside both the painted background and the scrolling region.
     */
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .background(ammpColorValue(ProducerHelpers.currentLocalTheme().backgroundBase))
                    .verticalScroll(rememberScrollState()),
        ) {
            // Header block with its items centred and separated by the small spacing, topped by a
            // medium spacer.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ProducerHelpers.currentSpacing().small, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(ProducerHelpers.currentSpacing().medium))
                // A null contentDescription marks the fixed-size logo as decorative, so
                // accessibility services skip it.
                Image(
                    painter = painterResource(2131231020),
                    contentDescription = null,
                    modifier = Modifier.width(LogoWidth).height(LogoHeight),
                )
                AppText(
                    text = localizedStrings().headerMessage(),
                    style = ProducerHelpers.currentTypography().headline,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
            // Reading contentState.value during composition subscribes this composable to that
            // state, so assigning a new CheckoutState2 recomposes the screen.
            val checkoutState = contentState.value
            val orderDetails: OrderDetails? = checkoutState.orderDetails
            // With no orderDetails, only the header and one large spacer are shown.
            if (orderDetails != null) {
                summaryDetails(orderDetails.orderSummary)
                // The manage-order action and its divider appear only when isExpanded is false.
                if (!isExpanded) {
                    // Keyed on onItemSelected, the lambda keeps its identity across recompositions
                    // until a different component is passed in.
                    actionSection(remember(onItemSelected) { { onItemSelected.onManageOrderClick() } })
                    Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                    divider()
                }
                Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                val pickupItems = orderDetails.pickupItems
                // An empty section is skipped entirely, so neither its title nor its action is
                // shown.
                if (pickupItems.items.isNotEmpty()) {
                    // With five pickup items, a collapsed section passes 3 and an expanded one
                    // passes 5. The remembered lambda is rebuilt only when pickupItems changes,
                    // and it opens the primary sheet.
                    itemSection(
                        pickupItems.items,
                        localizedStrings().pickupItemsTitle(pickupItems.title),
                        localizedStrings().pickupItemsAction(),
                        pickupItems.isCollapsed,
                        pickupItems.hiddenItemCount,
                        // A collapsed section shows only its first three items
                        if (pickupItems.isCollapsed) 3 else pickupItems.items.size,
                        remember(pickupItems) { { showItems(pickupItems, primaryItemsState) } },
                    )
                }
                // Mirrors the pickup section, but localizes the shipped title and opens the
                // secondary sheet.
                val shippedItems = orderDetails.shippedItems
                if (shippedItems.items.isNotEmpty()) {
                    itemSection(
                        shippedItems.items,
                        localizedStrings().shippedItemsTitle(shippedItems.title),
                        localizedStrings().shippedItemsAction(),
                        shippedItems.isCollapsed,
                        shippedItems.hiddenItemCount,
                        if (shippedItems.isCollapsed) 3 else shippedItems.items.size,
                        remember(shippedItems) { { showItems(shippedItems, secondaryItemsState) } },
                    )
                }
                // Unlike the other two sections, this title is used as given rather than passed
                // through localizedStrings. Its action opens the tertiary sheet.
                val eGiftCardItems = orderDetails.eGiftCardItems
                if (eGiftCardItems.items.isNotEmpty()) {
                    itemSection(
                        eGiftCardItems.items,
                        eGiftCardItems.title,
                        localizedStrings().eGiftCardItemsAction(),
                        eGiftCardItems.isCollapsed,
                        eGiftCardItems.hiddenItemCount,
                        if (eGiftCardItems.isCollapsed) 3 else eGiftCardItems.items.size,
                        remember(eGiftCardItems) { { showItems(eGiftCardItems, tertiaryItemsState) } },
                    )
                }
                // Mixed orders add the footer and the pickup-location block, each followed by
                // large spacers around a divider.
                if (orderDetails.mixedOrder) {
                    footerSection()
                    Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                    divider()
                    Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                    titleSection(orderDetails.pickupLocation)
                    Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                    divider()
                    Spacer(Modifier.height(ProducerHelpers.currentSpacing().large))
                }
                // The closing extra-large spacer adds space at the end of the scrolling list.
                Spacer(Modifier.height(ProducerHelpers.currentSpacing().extraLarge))
            }
        }
    }

    /**
     * As an extension on AnimatedVisibilityScope, Overlay can only be called inside an
     * animated-visibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Overlay() {
        // The containerColor uses the same theme colour as Content's background, so the padded
        // area and the content match.
        Scaffold(
            topBar = { NavigationTopBar(onItemSelected) },
            containerColor = ammpColorValue(ProducerHelpers.currentLocalTheme().backgroundBase),
        ) { paddingValues ->
            Content(paddingValues)
        }
        // Each sheet shows the current value of its own holder. The unkeyed remember keeps one
        // dismiss lambda for this call site, which is enough because the holder is a constructor
        // value that never changes. Index 0 pairs with the pickup section.
        BottomSheetComponent(
            primaryItemsState.value,
            { ItemsSheetContent(contentState, 0) },
            remember { { hideItems(primaryItemsState) } },
            true,
        )
        // Shipped-items sheet, index 1, dismissed through the secondary holder.
        BottomSheetComponent(
            secondaryItemsState.value,
            { ItemsSheetContent(contentState, 1) },
            remember { { hideItems(secondaryItemsState) } },
            true,
        )
        // E-gift card sheet, index 2, dismissed through the tertiary holder.
        BottomSheetComponent(
            tertiaryItemsState.value,
            { ItemsSheetContent(contentState, 2) },
            remember { { hideItems(tertiaryItemsState) } },
            true,
        )
    }

}
