/*
 * Draws a full-width white card, inset by medium spacing at the sides and large spacing on top,
 * outlined with a 1dp line in the design-system border color and rounded at CornerRadius, with
 * StoreCardLambda inside showing the message and enabled flag.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.toColor
import app.color.toFixedColor
import app.tokens.AppColors as Palette
import app.theme.DesignSystem
import app.ui.compose4.StoreCardLambda

@Composable
fun BorderedMessage(message: String, isEnabled: Boolean) {

    val cornerRadius = RoundedCornerShape(CornerRadius)
    val cardColors = CardDefaults.cardColors(containerColor = Palette.White.color.toFixedColor())
    // Padding comes before border and clip, so the outline and clipping sit inside the inset. All
    // three use the same corner radius so their edges line up.
    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = DesignSystem.spacing.medium,
                top = DesignSystem.spacing.large,
                end = DesignSystem.spacing.medium
            )
            .border(1.dp, DesignSystem.colors.border.toColor(), RoundedCornerShape(CornerRadius))
            .clip(RoundedCornerShape(CornerRadius)),
        shape = cornerRadius,
        colors = cardColors
    ) {
        StoreCardLambda(message, isEnabled)
    }
}

val CornerRadius = 8.dp
