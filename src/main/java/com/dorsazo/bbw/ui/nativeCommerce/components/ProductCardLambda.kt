/*
 * Builds a snackbar slot lambda that draws a product card: a Card with 2 dp elevation wraps a
 * Snackbar clipped to 12 dp corners on the Pink50 brand color, and its body is CardBodyContent.
 * The four arguments are captured when the lambda is created, so a different title or progress
 * needs a fresh call to ProductCardLambda.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.resolveColor as paletteColor
import app.tokens.AppColors as BrandColor

fun ProductCardLambda(
    @DrawableRes icon: Int? = null,
    progress: Float? = null,
    title: String,
    subtitle: String,
): @Composable (SnackbarData) -> Unit = { data ->
    CompositionLocalProvider {
        Card(
            modifier = Modifier,
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Snackbar(
                modifier = Modifier.clip(shape = RoundedCornerShape(size = 12.dp)),
                containerColor = paletteColor(BrandColor.Pink50.color),
            ) {
                CardBodyContent(
                    icon = icon,
                    progress = progress,
                    title = title,
                    subtitle = subtitle,
                )
            }
        }
    }
}
