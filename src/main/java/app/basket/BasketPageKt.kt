/*
 * Renders one basket line (image, name, prices, gift-card and quantity details, ship-or-pickup
 * options and any allocation error), plus helpers for promo text, billing addresses and today's
 * date. renderBasketItem lays out the row and calls renderItemDetails and, unless the type is
 * SENT_VIA_EMAIL, renderActionButtons, whose choice is passed back through onFulfillmentSelected
 * on the DeliveryOptionsComponent. The same component's state flow is collected to find an
 * allocation error that matches this item. The address helpers build BillingAddressData
 * positionally, so their argument order must follow that constructor.
 */
package app.basket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.cart.DeliveryOptionsComponent

import com.dorsazo.bbw.ui.nativeCommerce.components.ControlSize
import com.dorsazo.bbw.ui.nativeCommerce.components.FulfillmentOption

import common.ErrorMessage
import common.basketItemSubtitle

import app.support.AppText
import design.SourceImage
import design.formatPriceFromFloat
import design.themeColors
import design.themeSpacing
import design.themeTypography

import fulfillment.UiHelpers

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import app.basket.model.BasketItem
import app.basket.model.BillingAddressData
import app.basket.model.ShippingAddressData

import palette.AppColors

import app.component.base.PriceFlag

import bottomnavigation.models.ShopCard

import strings.appStrings

import theme.LocalDimensions
import theme.composeColor
import theme.composeTextStyle

/**
 * Draws two fulfillment options and reports a click as (item, false) for ship to home or (item,
 * true) for store pickup; it changes no state itself.
 */
@Composable
fun renderActionButtons(
    itemData: BasketItem,
    activeTab: String?,
    onTabClick: (BasketItem, Boolean) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // A blank fromStoreId means no pickup store is attached to the item, which is one
        // condition for shipping to show as selected.
        val isBlank = itemData.fromStoreId.isBlank()
        val webInventory = itemData.webInventory
        val quantity = itemData.quantity
        // Shipping is selected when no store is chosen and the web stock covers the quantity
        val isShipSelected = isBlank && quantity <= webInventory
        val shipLabel = appStrings().shipToHomeLabel()
        // With quantity 3 and webInventory 2 the subtitle reads out of stock and the option below
        // is disabled.
        val shipStockLabel = if (quantity <= webInventory) {
            appStrings().inStockLabel()
        } else {
            appStrings().outOfStockLabel()
        }
        FulfillmentOption(
            selected = isShipSelected,
            onClick = { onTabClick(itemData, false) },
            title = shipLabel,
            subtitle = shipStockLabel,
            color = themeColors().textAccent,
            size = ControlSize.SMALL,
            enabled = quantity <= webInventory
        )
        Spacer(Modifier.height(themeSpacing().small))
        // The pickup option's selected state comes straight from the item flag, not from activeTab
        // or stock.
        val isAvailableInStore = itemData.isAvailableInStore
        val strSectionLabel = appStrings().storePickupLabel(activeTab)
        val storeInventory = itemData.storeInventory
        val isActivelySubscribed = itemData.isActivelySubscribed
        // Order matters: a missing store outranks subscription, and subscription outranks the
        // stock check.
        val str = if (activeTab == null) {
            appStrings().selectStoreLabel()
        } else if (isActivelySubscribed) {
            appStrings().subscribedLabel()
        } else if (quantity <= storeInventory) {
            appStrings().inStockLabel()
        } else {
            appStrings().outOfStockLabel()
        }
        // Secondary color marks the pickup option as waiting for a store choice.
        val d1 = if (activeTab == null) {
            themeColors().textSecondary
        } else {
            themeColors().textAccent
        }
        // Pickup can be enabled even when activeTab is null, because only subscription and
        // storeInventory are checked here.
        val z = !isActivelySubscribed && quantity <= storeInventory
        FulfillmentOption(
            selected = isAvailableInStore,
            onClick = { onTabClick(itemData, true) },
            title = strSectionLabel,
            subtitle = str,
            color = d1,
            size = ControlSize.SMALL,
            enabled = z
        )
    }
}

/**
 * Shows the name with the price pair, the subtitle, gift-card amount and recipient when present,
 * and either a subscription label or the quantity.
 */
@Composable
fun renderItemDetails(
    itemData: BasketItem,
    viewModel: DeliveryOptionsComponent
) {
    val detailStyle = themeTypography().caption.copy(color = themeColors().textSecondary)
    Column(verticalArrangement = Arrangement.spacedBy(themeSpacing().xSmall)) {
        Row(Modifier.fillMaxWidth()) {
            AppText(itemData.itemName, Modifier.weight(1f), themeTypography().body)
            Spacer(Modifier.width(themeSpacing().small))
            val price = itemData.price
            val priceAfterItemDiscount = itemData.priceAfterItemDiscount
            // first: highlighted price (if any), second: price struck through when a highlighted price is shown
            val prices: Pair<Float?, Float> = if (price == 0f) {
                Pair(0f, priceAfterItemDiscount)
            } else if (priceAfterItemDiscount > price) {
                Pair(price, priceAfterItemDiscount)
            } else {
                Pair(null, priceAfterItemDiscount)
            }
            val floatValue = prices.second
            val str2 = prices.first?.let {
                formatPriceFromFloat(it, PriceFlag.FREE_AS_TEXT, PriceFlag.ALL_CAPS)
            }
            // An empty str3 is the single test that the three branches below use to choose sale
            // layout or plain layout.
            val str3 = str2 ?: ""
            val strFormatPriceFromFloat = formatPriceFromFloat(floatValue, PriceFlag.FREE_AS_TEXT, PriceFlag.ALL_CAPS)
            if (str3.length > 0) {
                AppText(
                    str3,
                    style = themeTypography().body.copy(color = themeColors().textSale)
                )
            }
            Spacer(Modifier.width(themeSpacing().xxSmall))
            // The second price is struck through and dimmed only when a highlighted price is shown
            // before it.
            val decoration = if (str3.length > 0) TextDecoration.LineThrough else null
            val priceStyle = composeTextStyle(themeTypography().body)
            val priceColor = if (str3.length > 0) {
                composeColor(themeColors().textDisabled)
            } else {
                composeColor(themeColors().textPrimary)
            }
            Text(
                strFormatPriceFromFloat,
                color = priceColor,
                textDecoration = decoration,
                style = priceStyle
            )
        }
        AppText(basketItemSubtitle(itemData), style = detailStyle)
        val giftCardDetails = itemData.giftCardDetails
        if (giftCardDetails != null) {
            AppText(
                appStrings().giftCardAmount(formatPriceFromFloat(giftCardDetails.faceValueAmount)),
                style = detailStyle
            )
            // The recipient is kept to one line and ellipsized so a long value cannot push the row
            // taller.
            AppText(
                appStrings().giftCardRecipient(giftCardDetails.displayRecipient),
                style = detailStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Subscribed items show the subscription label in place of the quantity line.
        if (itemData.isActivelySubscribed) {
            AppText(appStrings().subscriptionLabel(), Modifier.fillMaxWidth(), detailStyle)
        } else {
            AppText(appStrings().quantityText(itemData.quantity), Modifier.fillMaxWidth(), detailStyle)
        }
    }
}

@Composable
fun renderBasketItem(
    basketItem: BasketItem,
    activeTab: String?,
    viewModel: DeliveryOptionsComponent,
    type: UiHelpers
) {
    // Read during composition and captured by the click lambda below, which passes them on to
    // onFulfillmentSelected.
    val fulfillmentTitle = appStrings().fulfillmentTitle()
    val fulfillmentMessage = appStrings().fulfillmentMessage()
    val fulfillmentAction = appStrings().fulfillmentAction()
    Row(Modifier.fillMaxWidth().padding(LocalDimensions.current.small)) {
        SourceImage(
            basketItem.imageURL,
            basketItem.itemName,
            Modifier.height(50.dp).width(40.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width(LocalDimensions.current.small))
        Column(Modifier.fillMaxWidth()) {
            renderItemDetails(basketItem, viewModel)
            // SENT_VIA_EMAIL items get no ship or pickup choice, only details and a possible
            // error.
            if (type != UiHelpers.SENT_VIA_EMAIL) {
                Spacer(Modifier.height(LocalDimensions.current.medium))
                renderActionButtons(basketItem, activeTab) { item, pickup ->
                    viewModel.onFulfillmentSelected(item, pickup, fulfillmentTitle, fulfillmentAction, fulfillmentMessage)
                }
            }
            // Allocation error reported for this item and fulfillment type, if any
            val allocationError = viewModel.state.collectAsState().value
                .errorState
                ?.createOrderErrorData
                ?.allocationData
                ?.errorItems
                ?.firstOrNull { it.itemId == basketItem.itemId && it.fulfillmentType == type.value }
            if (allocationError != null) {
                Spacer(Modifier.height(LocalDimensions.current.small))
                ErrorMessage(appStrings().allocationErrorMessage(), AppColors.Red600.color)
            }
        }
    }
}

/**
 * Nine blank fields followed by the country, which goes in the same last position that toAddress
 * uses for country.
 */
fun emptyBillingAddress(country: String): BillingAddressData {
    return BillingAddressData(
        "", "", "", "", "", "", "", "", "", country
    )
}

/**
 * Uses the device's default time zone, so close to midnight the date can differ from the UTC date.
 */
fun now(): LocalDate = Clock.System.now()
    .toLocalDateTime(TimeZone.currentSystemDefault())
    .date

/**
 * Builds text only from the first promotion. Blank headlines count as missing, and null
 * promotions, an empty list or no usable text all give an empty string.
 */
fun ShopCard.getPromoText(): String {
    val headline = ""
    val list = promotions ?: return headline

    // The type match ignores case, so "Standard" and "standard" take the same branch.
    return list.firstOrNull()
        ?.let { promotion ->
            when (promotion.type?.lowercase()) {
                "standard" -> promotion.promotionHeadline
                    ?.takeIf { it.isNotBlank() }
                    ?: headline

                "large-percent-off" -> {
                    val formHeadline = promotion.formHeadline?.takeIf { it.isNotBlank() } ?: ""
                    // With percentOffDiscount 25 and formHeadline "off" this gives "25% off". With
                    // a blank formHeadline, trim drops the trailing space and gives "25%".
                    promotion.percentOffDiscount
                        ?.let { percent ->
                            "$percent% $formHeadline".trim()
                        }
                        ?: promotion.promotionHeadline
                            ?.takeIf { it.isNotBlank() }
                        ?: headline
                }

                "large-price-point" -> {
                    val formHeadline = promotion.formHeadline?.takeIf { it.isNotBlank() } ?: ""
                    val dollars = promotion.dollarPrice
                    val cents = promotion.centPrice
                    // With dollars 5 and cents 7 the cents are padded to "07", giving "$5.07"
                    // followed by the form headline.
                    if (dollars != null && cents != null) {
                        val centsText = cents.toString().padStart(2, '0')
                        "\$$dollars.$centsText $formHeadline".trim()
                    } else if (dollars != null) {
                        "\$$dollars $formHeadline".trim()
                    } else if (formHeadline.isNotBlank()) {
                        formHeadline
                    } else {
                        promotion.promotionHeadline
                            ?.takeIf { it.isNotBlank() }
                            ?: headline
                    }
                }

                else -> promotion.promotionHeadline
                    ?.takeIf { it.isNotBlank() }
                    ?: headline
            }
        }
        ?: headline
}

/** The same text in the call form that the shop tab's loader uses. */
@JvmName("promoTextOf")
fun getPromoText(card: ShopCard): String = card.getPromoText()

/* ---------- Validation ---------- */

// Every field except the full name and the second address line must be filled in
fun isAddressComplete(address: BillingAddressData): Boolean =
    listOf(
        address.firstName,
        address.lastName,
        address.phoneNumber,
        address.address1,
        address.city,
        address.country,
        address.state,
        address.zipCode
    ).all { it.length > 0 }

/**
 * The copy is positional, so each argument must sit in the BillingAddressData constructor slot for
 * that field, with fullName first and country last.
 */
fun ShippingAddressData.toAddress(): BillingAddressData = BillingAddressData(
        fullName,
        firstName,
        lastName,
        phoneNumber,
        address1,
        address2,
        city,
        state,
        zipCode,
        country
    )
