@file:JvmName("OrderScreens")

package app.util

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.basket.model.BasketItem
import app.strings.AppStrings
import app.support.PriceFormatUtils

// The order's composables that the checkout's Java restart lambdas call (app/checkout/form), in their plainest form.

/** A basket line of the order: its name, subtitle and quantity, and its price; framed where [showBorder], dimmed unless [enabled]. */
@Composable
fun LineItemRow(model: BasketItem, showBorder: Boolean, enabled: Boolean) {
    val frame = if (showBorder) Modifier.border(1.dp, MaterialTheme.colorScheme.outline) else Modifier
    Row(
        Modifier.fillMaxWidth().then(frame).padding(12.dp).alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(model.itemName)
            if (model.itemSubtitle.isNotEmpty()) Text(model.itemSubtitle)
            Text(AppStrings.current().quantityLabel(model.quantity))
        }
        PriceText(model.price) {}
    }
}

/** A price in dollars; a tap calls [onClick]. */
@Composable
fun PriceText(price: Float, onClick: () -> Unit) {
    Text(PriceFormatUtils.formatPrice(price, emptyArray()), Modifier.clickable(onClick = onClick))
}
