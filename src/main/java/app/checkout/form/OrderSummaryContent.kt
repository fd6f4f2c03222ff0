/*
 * Renders the checkout review screen for a loaded basket. A scrolling column holds notices,
 * coupons, the address, pickup, contact, billing and payment sections, a fulfillment notice, the
 * order total, the item lists and legal text, and a place-order button is pinned beneath it. Data
 * comes from the explicit parameters, from checkoutData, and from the view model's current
 * checkoutState, which is read directly for the fulfillment notice and for enabling the button.
 * Edit and click actions are forwarded to view model callbacks, and the only local state is the
 * scroll position. The button is enabled only when a chain of checks on the loaded state's basket
 * all pass.
 */
package app.checkout.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.model.Basket
import app.basket.model.BillingAddress
import basket.ContactInfo
import app.basket.model.FulfillmentType
import basket.PaymentMethod
import basket.PickupStore
import basket.ShippingAddress
import basket.ShippingMethod
import basket.StoreSelection
import checkout.CheckoutData
import checkout.CheckoutViewModel
import checkout.FulfillmentNoticeText
import checkout.LoadedCheckoutState
import checkout.PaymentOptions
import checkout.StoreNoticeText
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButtonStyle
import components.SectionSubtitle
import app.support.AppText
import designsystem.LinkText
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import filters.BasketItemFilter
import localization.localStrings
import messaging.CheckoutNotice
import notices.CouponRow
import notices.NoticeBanner
import palette.BrandColor
import payment.PaymentProvider
import sections.BackToBagButton
import sections.BillingAddressSection
import sections.ContactInfoSection
import sections.DigitalItemsSection
import sections.FulfillmentNoticeSection
import sections.ItemsSection
import sections.OrderTotalSection
import sections.PaymentSection
import sections.PickupContactSection
import sections.PickupStoreSection
import sections.ShippingAddressSection
import sections.ShippingMethodSection
import app.theme.LocalSpacing
import app.theme.toComposeColor

/**
 * Checkout review content placed inside the scaffold padding: a scrolling column with the
 * checkout sections and item lists, followed by a divider and the place order button.
 */
@Composable
fun OrderSummaryContent(
    basket: Basket,
    viewModel: CheckoutViewModel,
    orderToken: String,
    showBackToBag: Boolean,
    checkoutData: CheckoutData,
    shippingAddress: ShippingAddress,
    shippingMethod: ShippingMethod?,
    pickupStore: PickupStore?,
    pickupContact: String,
    contactInfo: ContactInfo,
    showBillingAddress: Boolean,
    billingAddress: BillingAddress,
    paymentMethod: PaymentMethod,
    paymentOptions: PaymentOptions,
    giftCards: ArrayList<*>,
    storeSelection: StoreSelection,
    paddingValues: PaddingValues,
) {
    // Nothing is emitted until the basket reports loaded, so an unloaded basket renders an empty
    // area.
    if (basket.isLoaded()) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .background(toComposeColor(appColors().background)),
        ) {
            // weight(1f) gives the scroll area all the height left after the divider and button,
            // which keeps the button fixed at the bottom instead of scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                AppText(
                    text = localStrings().checkoutTitle(),
                    modifier = Modifier.padding(horizontal = appSpacing().medium),
                    style = appTypography().title.copy(color = appColors().textPrimary, underline = false),
                )
                if (showBackToBag) {
                    BackToBagButton(
                        modifier = Modifier.padding(horizontal = appSpacing().medium),
                        onClick = { viewModel.onBackToBagClick() },
                    )
                }
                Spacer(Modifier.height(appSpacing().large))

                // The property is copied into a local val so that the null check smart-casts it
                // for the banner call.
                val message = checkoutData.message
                if (message != null) {
                    NoticeBanner(localStrings().checkoutMessage(message))
                }
                // Each coupon gets its own row followed by medium spacing, and its remove callback
                // captures that coupon with the basket. An empty coupon list emits nothing.
                for (coupon in basket.coupons) {
                    CouponRow(coupon, { viewModel.removeCoupon(basket, coupon) })
                    Spacer(Modifier.height(LocalSpacing.current.medium))
                }
                if (basket.showsPromotionNotice) {
                    NoticeBanner(localStrings().promotionNotice())
                    Spacer(Modifier.height(LocalSpacing.current.small))
                }

                val addressNotice = checkoutData.addressNotice
                val noticeType = addressNotice?.type
                // Only a notice whose type is exactly "billing" is shown here, and only when its
                // text is neither null nor empty. Notices of other types are ignored.
                if (noticeType == "billing" && addressNotice != null) {
                    val noticeText = addressNotice.content.text
                    if (!noticeText.isNullOrEmpty()) {
                        NoticeBanner(noticeText)
                    }
                }

                val checkoutBasket = checkoutData.basket
                // Visibility is based on checkoutData's basket, not on the basket parameter. A
                // missing basket, summary or quantity counts as 0, which hides the shipping
                // sections, while a quantity of 2 shows them.
                val hasShippingItems = (checkoutBasket?.shippingSummary()?.quantity?.toInt() ?: 0) > 0
                if (hasShippingItems) {
                    ShippingAddressSection(shippingAddress, { viewModel.onEditShippingAddress() })
                    val methodLabel = shippingMethod?.label
                    // Per-line shipping costs across all groups are summed, with null counted as
                    // 0. If the sum is exactly 0 (lines of 0.0 and null, say), the section gets a
                    // null total. Otherwise it gets basket.shippingTotal rather than this computed
                    // sum, so lines of 3.5 and null pass basket.shippingTotal.
                    var shippingCostSum = 0.0F
                    for (line in basket.shippingGroups.flatMap { it.lines }) {
                        shippingCostSum += line.shippingCost ?: 0.0F
                    }
                    val shippingTotal = if (shippingCostSum == 0.0F) null else basket.shippingTotal
                    ShippingMethodSection(shippingMethod, methodLabel, shippingTotal, { viewModel.onEditShippingMethod() })
                }

                // The pickup store section needs both a positive pickup quantity, using the same
                // zero fallback, and a non-null pickupStore.
                val hasPickupItems = (checkoutBasket?.pickupSummary()?.quantity?.toInt() ?: 0) > 0
                if (hasPickupItems && pickupStore != null) {
                    PickupStoreSection(pickupStore, { viewModel.onEditPickupStore(pickupStore) })
                }
                // The pickup contact depends only on the basket's own check, independent of
                // hasPickupItems.
                if (basket.requiresPickupContact()) {
                    PickupContactSection(pickupContact, { viewModel.onEditPickupContact(pickupContact) })
                }
                ContactInfoSection(contactInfo, { viewModel.onEditContactInfo() })
                if (showBillingAddress) {
                    BillingAddressSection(billingAddress, { viewModel.onEditBillingAddress() })
                }
                PaymentSection(
                    viewModel,
                    paymentMethod,
                    paymentOptions,
                    giftCards,
                    { viewModel.onEditPayment() },
                    { viewModel.onAddGiftCard() },
                )

                // The fulfillment notice is built from the view model's state instead of
                // checkoutData. If that state is not a LoadedCheckoutState, or its basket is null,
                // the notice is null.
                val summaryBasket = (viewModel.checkoutState.value as? LoadedCheckoutState)?.data?.basket
                val fulfillmentNotice = if (summaryBasket == null) {
                    null
                } else {
                    val fulfillmentType = summaryBasket.fulfillmentType
                    val isPickupOnly = fulfillmentType == FulfillmentType.BUY_ONLINE_PICKUP_IN_STORE
                    val isShipping = fulfillmentType == FulfillmentType.MIXED ||
                        fulfillmentType == FulfillmentType.UNKNOWN ||
                        fulfillmentType == FulfillmentType.SHIP_TO_HOME
                    val hasPickupLines = (viewModel.checkoutState.value as? LoadedCheckoutState)
                        ?.data?.basket?.hasPickupItems() ?: false
                    val store = summaryBasket.pickupLocation
                    // The branches are tried in order. The first handles pickup being involved
                    // with no pickup location. The second handles no pickup involvement at all,
                    // checking the store-unavailable flag first, then shipping with a known store,
                    // then a fallback. For example, SHIP_TO_HOME with no pickup lines, the flag
                    // false and a store set gives StoreNoticeText(store, 2). The final else is
                    // reached only when pickup is involved and the store is non-null.
                    when {
                        store == null && (isPickupOnly || hasPickupLines) -> CheckoutNotice(FulfillmentNoticeText(12))
                        !isPickupOnly && !hasPickupLines -> when {
                            viewModel.isStorePickupUnavailable -> CheckoutNotice(FulfillmentNoticeText(13))
                            isShipping && store != null -> CheckoutNotice(StoreNoticeText(store, 2))
                            else -> CheckoutNotice(FulfillmentNoticeText(14))
                        }
                        else -> CheckoutNotice(StoreNoticeText(store, 1))
                    }
                }
                // The click passes the current shippingAddress and storeSelection parameters along
                // to the view model.
                FulfillmentNoticeSection(
                    fulfillmentNotice,
                    { viewModel.onFulfillmentNoticeClick(shippingAddress, storeSelection) },
                )
                OrderTotalSection(basket.orderTotal(), { viewModel.onOrderTotalClick() })
                Spacer(Modifier.height(LocalSpacing.current.xxLarge))

                val lineItems = basket.lineItems
                if (hasShippingItems) {
                    // Only items with deliveryInfo that is not digital go here. Items with no
                    // deliveryInfo appear in neither this list nor the digital list.
                    val nonDigitalItems = lineItems.filter {
                        val info = it.deliveryInfo
                        info != null && !info.isDigital
                    }
                    // The count in the title comes from the basket parameter's shipping summary,
                    // falling back to 0, while the section's visibility came from checkoutData's
                    // basket.
                    val shippingTitle = localStrings().shippingItemsTitle(basket.shippingSummary()?.quantity?.toInt() ?: 0)
                    // Hidden items are dropped after the basket filter, so the displayed items can
                    // be fewer than the count in the title.
                    val shippingItems = basket.itemsMatching(BasketItemFilter(basket, 5)).filter { !it.isHidden }
                    ItemsSection(shippingTitle, null, shippingItems, nonDigitalItems)
                }
                // This spacer is emitted even when the shipping item list is absent.
                Spacer(Modifier.height(appSpacing().xxLarge))

                if (hasPickupItems && pickupStore != null) {
                    val pickupTitle = localStrings().pickupItemsTitle(basket.pickupSummary()?.quantity?.toInt() ?: 0)
                    // The subtitle shows the store name and has a no-op click.
                    val storeSubtitle = SectionSubtitle(pickupStore.name, {})
                    val pickupItems = basket.itemsMatching(BasketItemFilter(basket, 4)).filter { !it.isHidden }
                    ItemsSection(pickupTitle, storeSubtitle, pickupItems)
                }

                val digitalItems = lineItems.filter {
                    val info = it.deliveryInfo
                    info != null && info.isDigital
                }
                // The digital section appears only when at least one item has digital
                // deliveryInfo.
                if (digitalItems.isNotEmpty()) {
                    DigitalItemsSection(localStrings().digitalItemsTitle(), digitalItems)
                }

                val dividerThickness = 1.dp
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = appSpacing().medium)
                        .background(toComposeColor(appColors().divider))
                        .height(dividerThickness)
                        .fillMaxWidth(),
                )
                Spacer(Modifier.height(appSpacing().large))

                // The terms text and the legal notice are spaced 12.dp apart and share the caption
                // style in gray.
                Column(
                    modifier = Modifier.padding(horizontal = appSpacing().medium),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each tapped link inside the terms text is forwarded to the view model.
                    LinkText(
                        text = localStrings().termsText(),
                        style = appTypography().caption.copy(color = BrandColor.Gray700.color),
                        onLinkClick = { link -> viewModel.onLegalLinkClick(link) },
                    )
                    AppText(
                        text = localStrings().legalNotice(),
                        style = appTypography().caption.copy(color = BrandColor.Gray700.color),
                    )
                }
                Spacer(Modifier.height(appSpacing().xLarge))
            }

            // This divider sits outside the scroll area, so it always separates the scrolling
            // content from the button.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = appSpacing().xxSmall)
                    .background(toComposeColor(appColors().divider))
                    .height(1.dp)
                    .fillMaxWidth(),
            )

            val placeOrderLabel = localStrings().placeOrder()

            // Placing the order needs every step that the basket's fulfillment type requires.
            val checkoutState = viewModel.checkoutState.value
            // canPlaceOrder starts false and becomes true only if the state is loaded and every
            // nested check below passes in order. The first failing check leaves it false and
            // skips the rest.
            var canPlaceOrder = false
            if (checkoutState is LoadedCheckoutState) {
                val orderBasket = checkoutState.data.basket
                // A valid shipping address is required only for SHIP_TO_HOME and MIXED. A null
                // basket gives a null type and lands in else, but then fails at the payment check
                // because its missing details count as incomplete.
                val hasShippingAddress = when (orderBasket?.fulfillmentType) {
                    FulfillmentType.SHIP_TO_HOME, FulfillmentType.MIXED ->
                        orderBasket?.shippingAddress()?.isValid() ?: false
                    else -> true
                }
                if (hasShippingAddress) {
                    // Shipping, mixed and pickup baskets need a contact email that is neither null
                    // nor blank, so an email of only spaces fails.
                    val hasContactEmail = when (orderBasket?.fulfillmentType) {
                        FulfillmentType.SHIP_TO_HOME, FulfillmentType.MIXED, FulfillmentType.BUY_ONLINE_PICKUP_IN_STORE -> {
                            val email = orderBasket?.contactInfo()?.email
                            email != null && !email.isBlank()
                        }
                        else -> true
                    }
                    if (hasContactEmail) {
                        // For the same three types, a billing address only has to be present; no
                        // further validation happens here.
                        val hasBillingAddress = when (orderBasket?.fulfillmentType) {
                            FulfillmentType.SHIP_TO_HOME, FulfillmentType.MIXED, FulfillmentType.BUY_ONLINE_PICKUP_IN_STORE ->
                                orderBasket?.billingAddress() != null
                            else -> true
                        }
                        if (hasBillingAddress) {
                            val paymentDetails = orderBasket?.paymentDetails()
                            // When the payment needs a security code, the code from the state's
                            // cardDetails must be 3 or 4 characters, all digits, so "123" and
                            // "1234" pass while "12" and "12a4" fail. Otherwise the details'
                            // isComplete flag decides, and missing details fail.
                            val hasPaymentDetails = if (paymentDetails != null && paymentDetails.requiresSecurityCode) {
                                val securityCode = checkoutState.data.cardDetails.securityCode
                                securityCode.length in 3..4 && securityCode.all { it.isDigit() }
                            } else {
                                paymentDetails?.isComplete ?: false
                            }
                            if (hasPaymentDetails) {
                                // For SHIP_TO_HOME and MIXED, the payment provider must also
                                // report a current payment, while other types pass once payment
                                // details are complete.
                                canPlaceOrder = when (orderBasket?.fulfillmentType) {
                                    FulfillmentType.SHIP_TO_HOME, FulfillmentType.MIXED ->
                                        (viewModel.paymentProvider() as PaymentProvider).currentPayment() != null
                                    else -> true
                                }
                            }
                        }
                    }
                }
            }

            // The button is disabled whenever canPlaceOrder is false, and a click sends orderToken
            // to the view model's placeOrder.
            CommerceButton(
                style = CommerceButtonStyle.FullWidthBrandDefault,
                text = placeOrderLabel,
                modifier = Modifier.padding(
                    start = appSpacing().medium,
                    top = appSpacing().medium,
                    end = appSpacing().medium,
                    bottom = appSpacing().medium,
                ),
                disabled = !canPlaceOrder,
                onClick = { viewModel.placeOrder(orderToken) },
            )
        }
    }
}
