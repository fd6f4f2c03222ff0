/*
 * Draws a list of basket entries in one of two layouts chosen by variant. Variant 0 hands the
 * whole list and handler to ItemCard; any other value draws a rounded header titled with the
 * sent-via-email string, then each entry through renderBasketItem with the SENT_VIA_EMAIL kind,
 * separated by thin dividers. The invoke argument is ignored, so an instance can fill a slot that
 * expects a one-argument composable.
 */
package app.ui.compose2

import app.basket.model.BasketItem
import app.basket.renderBasketItem
import app.brand.paletteColor
import app.brand.tokenColor
import app.cart.DeliveryOptionsComponent
import app.model.EmailKind
import app.palette.BrandPalette
import app.strings.appStrings
import app.support.AppText
import app.theme.DesignSystem
import app.util.ItemCard
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ReceiptListLambda(
    val emails: ArrayList<BasketItem>,
    val handler: DeliveryOptionsComponent,
    val variant: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // ItemCard does all the layout here, so none of the header or divider code below
                // applies to variant 0.
                ItemCard(emails, handler)
            }
            else -> {
                // Card header with rounded top corners
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            tokenColor(DesignSystem.colors.cardHeader),
                            RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The header's height comes from the large spacers above and below the title
                    // inside this padded column, not from a fixed size on the Box.
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = DesignSystem.spacing.medium)) {
                        Spacer(Modifier.height(DesignSystem.spacing.large))
                        // The title string is looked up on every composition, so it follows the
                        // current appStrings value.
                        val title = appStrings().sentViaEmailTitle()
                        // Only the colour of the label typography is overridden; size and weight
                        // stay as the design system defines them.
                        val style = DesignSystem.typography.label.copy(color = DesignSystem.colors.textPrimary)
                        AppText(title, Modifier.padding(start = DesignSystem.spacing.small), style)
                        Spacer(Modifier.height(DesignSystem.spacing.large))
                    }
                }
                // Entries sit in a column below the header box, with medium spacing between
                // children and the same amount of vertical padding.
                Column(
                    modifier = Modifier.padding(vertical = DesignSystem.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium),
                ) {
                    val list = emails
                    // Each entry is rendered with null as the second argument and the shared
                    // handler, in the ArrayList's order.
                    list.forEachIndexed { index, entry ->
                        renderBasketItem(entry, null, handler, EmailKind.SENT_VIA_EMAIL)
                        // Divider between entries, none after the last one
                        if (index != list.size - 1) {
                            // With three entries, indexes 0 and 1 get a 1.dp line and index 2 does
                            // not. A single entry gets none, and an empty list draws only the
                            // padded column.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(paletteColor(BrandPalette.Gray50.value), RectangleShape),
                            )
                        }
                    }
                }
            }
        }
    }
}
