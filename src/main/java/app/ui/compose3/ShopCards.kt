/*
 * Compose pieces for shop cards. ClickableCard shows one card at full width and a fixed height and
 * reports taps with that card. CardSection stacks an optional title and fixed-size tiles built
 * from a list. Both use transparent Material 3 card containers with the shared corner radius, so
 * the container paints no fill of its own.
 */
package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bottomnavigation.models.ShopCard
import app.theme.DesignSystem
import app.ui.graphics.gradientBrush
import app.ui.insets.LocalContentPadding

val cornerRadius = 12.dp
/**
 * Tile height in CardSection; ClickableCard uses ShopCardHeight instead.
 */
val cardSize = 100.dp

@Composable
fun ClickableCard(
    card: ShopCard,
    brush: Brush?,
    onClick: (ShopCard) -> Unit
) {
    Card(
        Modifier
            .fillMaxWidth()
            .height(ShopCardHeight)
            .clickable { onClick(card) },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        ShopCardContent(brush, card)
    }
}

@Composable
fun CardSection(
    title: String?,
    cards: ArrayList<ShopCard>,
    loading: Boolean,
    onCardClick: (ShopCard) -> Unit,
    modifier: Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.small)) {
        // The title is hidden while loading, and also when it is null.
        if (!loading && title != null) {
            app.support.AppText(
                title,
                Modifier.padding(start = DesignSystem.spacing.small, bottom = DesignSystem.spacing.medium),
                DesignSystem.typography.titleSmall.copy(color = DesignSystem.colors.primary)
            )
        }
        cards.forEach { card ->
            val colors = card.colors
            // remember runs for every card, including those skipped below, and rebuilds the
            // gradient only when that card's colours change; null colours give a null brush.
            val brush = remember(colors) { colors?.let { gradientBrush(it, false) } }
            // Cards without colour data are not shown.
            if (colors != null) {
                val borderShape = RoundedCornerShape(cornerRadius)
                Card(
                    Modifier.height(cardSize),
                    shape = borderShape,
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent)
                ) {
                    ShopCardTile(borderShape, brush, card, onCardClick)
                }
            }
        }
        // Because the column uses spacedBy, this spacer also gets the small gap above it, then
        // pads the end by LocalContentPadding's bottom value.
        Spacer(Modifier.height(LocalContentPadding.current.bottom))
    }
}
