/*
 * Renders one basket line of the cart as a Compose column: brand and title, optional gift card
 * details, a price summary, a promotion row, delivery or shipping notices, then either a reward
 * notice or quantity, stock and subscription controls, and always the save and remove actions.
 * CartScreen takes quantity and prices from the coupon line when one is passed and from the basket
 * item otherwise, then hands them to the smaller composables below. Taps are forwarded to
 * callbacks supplied by the caller. The only local state is the saved subscription flag and the
 * promotion sheet's visibility flag. Gift cards get no item-click navigation and no quantity
 * controls.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.basket.model.BasketItem
import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.basket.model.GiftCardDetails
import app.basket.ui.SubscriptionSection
import app.buttons.TextLinkButton
import app.components.CartItemActions
import app.components.QuantitySelector
import app.components.RewardItemNotice
import app.design.AppBottomSheet
import app.support.AppText
import app.theme.AppTheme
import app.design.formatPrice
import app.tokens.AppColors as Palette
import app.promo.PromoDetailsContent
import app.promo.buildPromoText
import app.compose3.OverlayVisibility
import app.strings.appStrings
import app.theme.DesignSystem
import app.theme.toComposeColor
import app.theme.toTextStyle
import app.tokens.ColorToken
import java.util.Locale

// Thickness and height of the divider in the gift card row
val SPACING_SMALL = 1.dp
val SPACING_LARGE = 15.dp

/**
 * Values from couponItem take precedence over the matching values on item; item is still the
 * source for titles, gift card data, stock and availability.
 */
@Composable
fun CartScreen(
    items: ArrayList<BasketItem>,
    item: BasketItem,
    couponText: String?,
    couponItem: CouponItem?,
    shouldShowSubscriptionContainer: Boolean,
    updateTotal: (Int) -> Unit,
    onSaveForLater: (BasketItem) -> Unit,
    onRemoveBasketItem: () -> Unit,
    onSubscriptionChecked: (BasketItem, Boolean) -> Unit,
    onSubscriptionFrequencyUpdated: (BasketItem, String) -> Unit,
    onLearnMoreClick: () -> Unit,
    onCartItemClick: () -> Unit,
    onEditGiftCard: (BasketItem, GiftCardDetails?) -> Unit,
) {
    // Falls back to item.quantity when there is no coupon line or its quantity is null.
    val quantityToUse = couponItem?.quantity ?: item.quantity
    val priceToUse = couponItem?.price ?: item.unitPrice
    // The regular price of a coupon line is its unit price times its quantity, e.g. unitPrice 4.5
    // and quantity 2 give 9.0. If the coupon is null or either field is null, the whole expression
    // falls back to item.price.
    val regularPrice = couponItem?.unitPrice?.let { unit -> couponItem?.quantity?.let { unit * it } } ?: item.price
    // Initialised from item.isSubscribable on first composition and restored after activity or
    // process recreation; nothing in this file changes it afterwards.
    val showSubscription = rememberSaveable { mutableStateOf(item.isSubscribable) }
    // True when any of the item's linked lines is a reward
    val hasCoupon = remember(item, couponItem, items) {
        // Without a coupon line the item's own linked lines are searched; with one, the lines
        // linked to the coupon are searched instead. The result is recomputed only when item,
        // couponItem or items change.
        val lines = if (couponItem == null) item.linkedLines(items) else BasketItem.linkedLinesFor(items, couponItem)
        lines.any { it.type == CouponType.REWARD }
    }
    val titleStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
    // Gift card titles are not tappable; other titles open the item through onCartItemClick.
    val titleModifier = if (!item.isGiftCard) Modifier.clickable { onCartItemClick() } else Modifier

    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large, Alignment.Top)) {
        val giftCard = item.giftCardDetails
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium, Alignment.Top)) {
            AppText(
                item.brandName,
                titleModifier,
                AppTheme.typography.bodyEmphasis.copy(color = AppTheme.colors.textPrimary),
                TextAlign.Left,
            )
            AppText(item.resolveTitle(), titleModifier, titleStyle, TextAlign.Left)
            if (giftCard != null) {
                // The edit callback receives the item together with its current gift card details.
                GiftCardContent(giftCard.amount, giftCard.recipient) {
                    onEditGiftCard(item, item.giftCardDetails)
                }
            }
            // hasCoupon is passed as isReward and the presence of a coupon line as hasCoupon, so a
            // reward line shows the free label.
            ProgressSummary(regularPrice, priceToUse, hasCoupon, couponItem != null) {
                if (!item.isGiftCard) onCartItemClick()
            }
        }
        PromotionRow(item, couponItem) {
            if (!item.isGiftCard) onCartItemClick()
        }
        // For non-gift items a blank availability message shows the shipping row; a non-blank
        // message shows the delivery estimate only when couponText is non-null, and neither row
        // otherwise.
        if (!item.isGiftCard) {
            val availabilityMessage = item.availabilityMessage
            if (availabilityMessage.isBlank()) {
                ActionRow(onCartItemClick)
            }
            if (!availabilityMessage.isBlank() && couponText != null) {
                LinkRow(couponText, onCartItemClick)
            }
        } else {
            // Electronic gift cards show the e-gift banner, physical ones the shipping row with a
            // no-op click, and gift cards without details show neither.
            val isElectronic = giftCard?.isElectronic
            if (isElectronic != null) {
                if (isElectronic) {
                    InfoBanner()
                } else {
                    ActionRow(onClick = {})
                }
            }
        }
        // A reward line shows the reward notice instead of quantity, stock and subscription
        // controls.
        if (hasCoupon) {
            RewardItemNotice(onCartItemClick)
        }
        if (!hasCoupon && !item.isGiftCard) {
            // Only when both counts are zero is the item shown as unavailable; e.g. inventory 0
            // with backorder 3 still shows quantity controls.
            if (item.inventoryCount == 0 && item.backorderCount == 0) {
                UnavailableRow(onCartItemClick)
            } else {
                // Coupon lines get a read-only quantity; otherwise the selector reports each new
                // quantity through updateTotal.
                if (couponItem != null) {
                    QuantityLabel(quantityToUse, onCartItemClick)
                } else {
                    QuantitySelector(item, quantityToUse) { updateTotal(it) }
                }
                val stockMessage = item.stockMessage
                if (stockMessage != null) {
                    MessageRow(stockMessage, onCartItemClick)
                }
                if (showSubscription.value) {
                    SubscriptionSection(
                        item,
                        { basketItem, checked -> onSubscriptionChecked(basketItem, checked) },
                        { basketItem, frequency -> onSubscriptionFrequencyUpdated(basketItem, frequency) },
                        { onLearnMoreClick() },
                    )
                }
            }
        }
        // Rendered for every item, whichever branches above were taken.
        CartItemActions(shouldShowSubscriptionContainer, onSaveForLater, onRemoveBasketItem, item)
    }
}

@Composable
fun InfoBanner() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon, so it has no content description for accessibility services.
        Icon(
            ImageVector.vectorResource(2131230916),
            contentDescription = null,
            tint = AppTheme.colors.iconDefault.toComposeColor(),
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        AppText(
            appStrings().eGiftNotice(),
            Modifier.padding(start = AppTheme.spacing.medium),
            AppTheme.typography.body,
            TextAlign.Left,
        )
    }
}

/**
 * The whole row is tappable; text is the delivery value inserted into the localized estimate
 * string.
 */
@Composable
fun LinkRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            ImageVector.vectorResource(2131231273),
            contentDescription = null,
            tint = AppTheme.colors.iconDefault.toComposeColor(),
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        AppText(
            appStrings().deliveryEstimate(text),
            Modifier.padding(start = AppTheme.spacing.medium),
            AppTheme.typography.body,
            TextAlign.Left,
        )
    }
}

/**
 * Unlike the other notice rows, this one has no vertical padding.
 */
@Composable
fun ActionRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            ImageVector.vectorResource(2131231055),
            contentDescription = null,
            tint = AppTheme.colors.iconDefault.toComposeColor(),
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        AppText(
            appStrings().shippingNotice(),
            Modifier.padding(start = AppTheme.spacing.medium),
            AppTheme.typography.body,
            TextAlign.Left,
        )
    }
}

@Composable
fun GiftCardContent(amount: Float, recipient: String, onEditClick: () -> Unit) {
    val style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        // The amount is formatted with the same formatPrice used for item prices.
        AppText(appStrings().giftCardAmount(formatPrice(amount)), style = style)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight with fill = false lets the recipient shrink only when space runs out, keeping
            // the divider and Edit link visible right after it and ellipsizing long names on one
            // line.
            AppText(
                appStrings().giftCardRecipient(recipient),
                Modifier.weight(1f, fill = false),
                style,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.medium)
                    .height(SPACING_LARGE),
                thickness = SPACING_SMALL,
                color = AppTheme.colors.divider.toComposeColor(),
            )
            TextLinkButton(
                text = appStrings().edit(),
                underlined = false,
                color = AppTheme.colors.link,
                onClick = onEditClick,
            )
        }
    }
}

@Composable
fun UnavailableRow(onClick: () -> Unit) {
    // Reuses the warning-styled message row with the localized unavailable text.
    MessageRow(appStrings().unavailable(), onClick)
}

@Composable
fun MessageRow(text: String, onClick: () -> Unit) {
    // Icon and caption are tinted with the warning colour so stock messages and the unavailable
    // notice look alike.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        Icon(
            painterResource(2131231033),
            contentDescription = null,
            tint = AppTheme.colors.warning.toComposeColor(),
        )
        AppText(
            text,
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.warning),
            textAlign = TextAlign.Left,
        )
    }
}

@Composable
fun ProgressSummary(
    regularPrice: Float,
    salePrice: Float,
    isReward: Boolean,
    hasCoupon: Boolean,
    onClick: () -> Unit,
) {
    // Strict comparison: a sale price equal to or above the regular price shows only the regular
    // price.
    val isOnSale = salePrice < regularPrice
    val regularColor = Palette.Gray900.color
    val struckColor = Palette.Gray600.color
    val saleColor = Palette.Pink600.color
    Row {
        // A normal price is shown when the line is not a reward and either there is no coupon line
        // or its price is non-zero. Example: sale 8 and regular 10 show 8 in pink followed by 10
        // struck through; a coupon line priced 0 with regular 9 shows the free label and 9 struck
        // through.
        if (!isReward && (!hasCoupon || salePrice != 0f)) {
            if (!isOnSale) {
                PriceText(onClick, regularPrice, regularColor)
            } else {
                PriceText(onClick, salePrice, saleColor)
                PriceText(onClick, regularPrice, struckColor, true)
            }
        } else {
            // Uppercased with Locale.ROOT so the label does not change with the device locale's
            // casing rules.
            AppText(
                appStrings().free().uppercase(Locale.ROOT),
                Modifier
                    .clickable { onClick() }
                    .padding(end = DesignSystem.spacing.small),
                DesignSystem.typography.bodyEmphasis.copy(color = saleColor),
                TextAlign.Left,
            )
            PriceText(onClick, regularPrice, struckColor, true)
        }
    }
}

/**
 * Marked non-restartable, so it recomposes with its caller rather than in its own scope. The
 * struck price, which is always drawn last in its row, gets no end padding; the padding sits
 * outside the clickable area, so the gap is not tappable.
 */
@Composable
@NonRestartableComposable
fun PriceText(onClick: () -> Unit, price: Float, color: ColorToken, strikethrough: Boolean = false) {
    val text = formatPrice(price)
    val style = DesignSystem.typography.bodyEmphasis.copy(color = color, lineThrough = strikethrough)
    val modifier = if (!strikethrough) {
        Modifier
            .padding(end = DesignSystem.spacing.small)
            .clickable { onClick() }
    } else {
        Modifier.clickable { onClick() }
    }
    AppText(text, modifier, style, TextAlign.Left)
}

@Composable
fun PromotionRow(item: BasketItem, couponItem: CouponItem?, onClick: () -> Unit) {
    // Sheet visibility is plain remembered state and is not restored after recreation.
    val showDetails = remember { mutableStateOf(false) }
    val promoText = remember(item, couponItem) {
        if (couponItem == null) {
            // A non-null promoMessage wins even when blank, which then hides the row; otherwise
            // the first promotion's message is used only if that promotion is applied. A coupon
            // line uses only its own promotion message.
            item.promoMessage ?: if (item.promotions.firstOrNull()?.isApplied == true) {
                item.promotions.firstOrNull()?.message
            } else {
                null
            }
        } else {
            couponItem.promotion?.message
        }
    }
    // Null or blank text renders nothing, including no bottom sheet.
    if (promoText != null && !promoText.isBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val details = item.promoDetails()
            // Details count only when non-null and non-blank, and this flag is passed to
            // buildPromoText.
            val hasDetails = !(details == null || details.isBlank())
            // The callback sets showDetails, which switches the sheet from HIDDEN to
            // HALF_EXPANDED; the sheet's dismiss lambda sets it back to false.
            val promo = buildPromoText(promoText, hasDetails) { showDetails.value = true }
            AppBottomSheet(
                if (showDetails.value) OverlayVisibility.HALF_EXPANDED else OverlayVisibility.HIDDEN,
                { PromoDetailsContent(promoText, item) },
                { showDetails.value = false },
                true,
                Palette.Gray00.color,
            )
            // Aligned to the top so the icon stays beside the first line when the promotion text
            // wraps.
            Image(
                painter = painterResource(2131231099),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Top),
                contentScale = ContentScale.None,
            )
            // promo.first is the text and promo.second its inline content map; weight 1f gives the
            // text all width left after the icon.
            Text(
                text = promo.first,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = DesignSystem.spacing.medium),
                inlineContent = promo.second,
                style = DesignSystem.typography.body.toTextStyle(),
            )
        }
    }
}

@Composable
fun QuantityLabel(quantity: Int, onClick: () -> Unit) {
    // Read-only quantity for coupon lines; tapping it opens the item.
    Column(modifier = Modifier.fillMaxWidth()) {
        AppText(
            appStrings().quantityLabel(quantity.toString()),
            Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            DesignSystem.typography.body,
            TextAlign.Left,
        )
    }
}

/**
 * Non-gift items use their own name; gift cards use a localized label, e.g. an electronic gift
 * card gives the e-gift card string, and a gift card with null details gives the plain gift card
 * string.
 */
@Composable
fun BasketItem.resolveTitle(): String =
    if (!isGiftCard) {
        itemName
    } else if (giftCardDetails?.isElectronic == true) {
        appStrings().eGiftCard()
    } else {
        appStrings().giftCard()
    }
