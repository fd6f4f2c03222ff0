/*
 * Renders the basket summary in Compose. One part is a bordered card with the order total, the
 * item count and, in some cases, a shipping info header. The other part is a bottom sheet that
 * itemizes subtotal, shipping, fees, tax, promotions and the total. All values are read from the
 * Basket model and are not changed here. Each line of the breakdown goes through SummaryRow, which
 * picks its text styles from the ordinal of the row type.
 */
package app.basket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.basket.model.Basket
import app.basket.model.FulfillmentType
import app.basket.model.LineItemType
import app.compose3.OverlayVisibility
import app.component.base.PriceFlag
import app.support.AppText
import app.support.BottomSheetComponent
import app.support.HyperlinkText
import app.support.IconResources
import app.support.PriceFormatUtils
import app.color.TypographyStyle
import app.strings.AppStrings
import app.theme.AppColors
import app.theme.DesignSystem
import app.theme.LocalSpacing
import app.theme.toColor
import app.theme.toTextStyle
import app.theme.toThemeColor
import cart.SummaryRowType
import java.util.Locale

/**
 * Width in dp for both the card outline and the divider under the card header, so the two lines
 * match.
 */
val BorderWidth: Float = 1f

@Composable
fun BasketContent(basket: Basket, onAction: () -> Unit) {
    // remember keeps this flag across recompositions of BasketContent. Without it the flag would
    // reset to false on every recomposition.
    val isExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(DesignSystem.spacingLocal.current.medium.dp)
    ) {
        AppText(
            AppStrings.current.basketSummaryTitle(),
            modifier = Modifier.fillMaxWidth(),
            style = DesignSystem.typographyLocal.current.headline
        )
        Spacer(
            modifier = Modifier.fillMaxWidth().height(DesignSystem.spacingLocal.current.medium.dp)
        )
        // Border and clip use the same small-spacing rounded shape, so child content and the click
        // ripple are cut to the corners the outline draws.
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(
                    BorderWidth.dp,
                    DesignSystem.textColorsLocal.current.outline.toColor(),
                    RoundedCornerShape(DesignSystem.spacingLocal.current.small.dp)
                )
                .clip(RoundedCornerShape(DesignSystem.spacingLocal.current.small.dp))
        ) {
            // clickable comes before padding in the chain, so the touch area includes the padding.
            // Each tap flips isExpanded and then calls onAction.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        isExpanded.value = !isExpanded.value
                        onAction()
                    }
                    .padding(
                        horizontal = DesignSystem.spacingLocal.current.medium.dp,
                        vertical = DesignSystem.spacingLocal.current.large.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    AppText(
                        AppStrings.current.orderTotalLabel(PriceFormatUtils.formatPrice(basket.orderTotalExact)),
                        style = DesignSystem.typographyLocal.current.bodyBold
                            .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
                    )
                    // Lowercasing with Locale.ROOT keeps the result the same whatever the device
                    // locale's casing rules are.
                    AppText(
                        AppStrings.current.itemCountLabel(basket.itemCount.toString()).lowercase(Locale.ROOT),
                        modifier = Modifier.padding(top = DesignSystem.spacingLocal.current.extraSmall.dp),
                        style = DesignSystem.typographyLocal.current.body
                            .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
                    )
                }
                // The icon has no contentDescription, so accessibility services skip it as
                // decoration.
                Image(
                    painter = IconResources.painterFor(R.drawable.arrow_left_round_1),
                    contentDescription = null,
                    modifier = Modifier.padding(end = DesignSystem.spacingLocal.current.medium.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Divider(
                thickness = BorderWidth.dp,
                color = DesignSystem.textColorsLocal.current.outline.toColor()
            )
            // This is an exact float comparison. The shipping header shows only when the discount
            // is exactly 0f, and any other value, including a negative one, hides it.
            if (basket.shippingDiscount == 0f) {
                SummaryHeader(
                    orderSummaryTitle = AppStrings.current.shippingInfoTitle(),
                    orderSummarySubtitle = AppStrings.current.shippingInfoSubtitle(PriceFormatUtils.formatPrice(basket.shippingTotal))
                )
            }
        }
    }
}

@Composable
fun SummaryHeader(
    orderSummaryTitle: String,
    orderSummarySubtitle: String?,
    textStyle: l1.g_2? = null,
    onClick: ((Any) -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = DesignSystem.spacingLocal.current.medium.dp,
            vertical = DesignSystem.spacingLocal.current.large.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Image(
            painter = IconResources.painterFor(R.drawable.info_circle_1),
            contentDescription = null,
            modifier = Modifier.size(DesignSystem.spacingLocal.current.medium.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(DesignSystem.spacingLocal.current.medium.dp))
        // weight(1f) gives the text column the width left after the icon and spacer, so long text
        // wraps instead of pushing the Row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(orderSummaryTitle, style = DesignSystem.typographyLocal.current.subtitle.toTextStyle())
            // A null subtitle renders the title alone, with no link text.
            if (orderSummarySubtitle != null) {
                HyperlinkText(
                    orderSummarySubtitle,
                    style = DesignSystem.typographyLocal.current.body,
                    onLinkClick = remember { {} }
                )
            }
        }
    }
}

@Composable
fun BasketSheet(basket: Basket, onDismiss: () -> Unit) {
    // The sheet opens half expanded. onDismiss is passed through unchanged.
    BottomSheetComponent(
        initialState = OverlayVisibility.HALF_EXPANDED,
        onDismiss = onDismiss,
        content = {
            OrderTotals(basket)
        }
    )
}

@Composable
fun OrderTotals(basket: Basket) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacingLocal.current.large.dp,
                vertical = DesignSystem.spacingLocal.current.extraLarge.dp
            )
    ) {
        AppText(
            AppStrings.current.orderSummaryTitle(),
            modifier = Modifier.padding(
                top = DesignSystem.spacingLocal.current.huge.dp,
                bottom = DesignSystem.spacingLocal.current.large.dp
            ),
            style = DesignSystem.typographyLocal.current.sectionTitle
                .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
        )
        
        // Rows appear in this fixed order: subtotal, shipping, fees, tax, promotions, a divider,
        // then the total.
        SummaryRow(
            label = AppStrings.current.subtotalLabel(),
            amount = basket.subTotal,
            type = SummaryRowType.SUBTOTAL
        )
        
        // Only these two fulfillment types get a shipping row. If there is no default shipment or
        // shipping address, the label is built with an empty name.
        if (basket.shipmentType == FulfillmentType.SHIP_TO_HOME || 
            basket.shipmentType == FulfillmentType.MIXED) {
            SummaryRow(
                label = AppStrings.current.shippingLabel(basket.defaultShipment?.shippingAddress?.name ?: ""),
                amount = basket.shippingTotal,
                type = SummaryRowType.SUBTOTAL
            )
        }
        
        // Fees from every shipment are flattened in shipment order, with one row per fee. Fees of
        // type TAX_DELIVERY_FEE also get their own row here.
        val allFees = basket.shipments.flatMap { it.additionalFees }
        allFees.forEach { fee ->
            SummaryRow(
                label = fee.name,
                amount = fee.amount,
                type = SummaryRowType.SUBTOTAL
            )
        }
        
        val taxLabel = AppStrings.current.taxLabel()
        val allFeesForTax = basket.shipments.flatMap { it.additionalFees }
        val taxDeliveryFees = allFeesForTax.filter { fee ->
            fee.type.equals(LineItemType.TAX_DELIVERY_FEE)
        }
        // Delivery-fee taxes are listed above as fee rows, so they are removed from the tax line.
        // For example, a taxTotal of 5.00 with one 0.50 tax delivery fee shows a tax row of 4.50.
        val taxFees = taxDeliveryFees.map { it.amount }.sum()
        SummaryRow(
            label = taxLabel,
            amount = basket.taxTotal - taxFees,
            type = SummaryRowType.SUBTOTAL
        )

        // A null adjustment price counts as 0. For example, adjustments of -3.0, null and -1.5
        // give a promoTotal of -4.5.
        val promoTotal = basket.orderPriceAdjustments.map { it.price ?: 0.0f }.sum()
        // The row is hidden when adjustments sum to zero. That includes offsetting values such as
        // +2.0 and -2.0, not only an empty list.
        if (promoTotal != 0f) {
            SummaryRow(
                label = AppStrings.current.promotionsLabel(),
                amount = promoTotal,
                type = SummaryRowType.PROMO
            )
        }

        // Spacing for the divider comes from LocalSpacing directly, not from
        // DesignSystem.spacingLocal like the rest of the file.
        val spacing = LocalSpacing.current
        Divider(
            modifier = Modifier
                .padding(vertical = spacing.medium.dp),
            thickness = 1.dp,
            color = AppColors.Gray500.color.toThemeColor()
        )

        // The total is read straight from orderTotalExact and is not summed from the rows above.
        SummaryRow(
            label = AppStrings.current.totalLabel(),
            amount = basket.orderTotalExact,
            type = SummaryRowType.TOTAL
        )
    }
}

@Composable
fun SummaryRow(
    label: String,
    amount: Float,
    type: SummaryRowType
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DesignSystem.spacingLocal.current.small.dp)
    ) {
        // Row types at ordinals 3 to 5 are drawn in pink, ordinal 6 uses its own style
        val textStyle: TypographyStyle = when (type.ordinal) {
            3, 4, 5 -> DesignSystem.typographyLocal.current.bodyHighlight
                .copy(color = AppColors.Pink600.color)
            6 -> DesignSystem.typographyLocal.current.bodyStrong
                .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
            else -> DesignSystem.typographyLocal.current.body
                .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
        }

        // weight(1f) lets the label take all free width, which pushes the amount to the row's end
        // edge.
        AppText(label, modifier = Modifier.weight(1f), style = textStyle)

        // Every row type formats its amount with the same two flags. Only the text style differs
        // between types.
        val amountText = PriceFormatUtils.formatPrice(amount, PriceFlag.FREE_AS_TEXT, PriceFlag.ALL_CAPS)
        val amountStyle: TypographyStyle = when (type.ordinal) {
            // In the pink rows the amount uses plain body style while the label uses
            // bodyHighlight, so only the label gets that emphasis.
            3, 4, 5 -> DesignSystem.typographyLocal.current.body
                .copy(color = AppColors.Pink600.color)
            6 -> DesignSystem.typographyLocal.current.bodyStrong
                .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
            else -> DesignSystem.typographyLocal.current.body
                .copy(color = DesignSystem.textColorsLocal.current.textPrimary)
        }

        AppText(
            amountText,
            style = amountStyle
        )
    }
}
