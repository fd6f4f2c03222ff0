package app.checkoutui

import androidx.compose.runtime.Composable
import app.checkout2.OrderLine
import app.util.LineItemRow

/** A line of the order in its row: the order's line as the basket shows it, unframed and enabled. */
@Composable
fun OrderLineRow(line: OrderLine) {
    LineItemRow(line, showBorder = false, enabled = true)
}
