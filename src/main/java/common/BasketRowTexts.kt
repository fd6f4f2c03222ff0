package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.basket.model.BasketItem
import app.color.Color2
import app.support.AppText
import app.theme.DesignSystem

/** An error line under a basket row, in [color]. */
@Composable
fun ErrorMessage(text: String, color: Color2, modifier: Modifier = Modifier) =
    AppText(text, modifier, DesignSystem.typography().caption.copy(color = color))

/** The line under a basket item's name: its subtitle as the basket gives it (size, scent...). */
fun basketItemSubtitle(item: BasketItem): String = item.itemSubtitle
