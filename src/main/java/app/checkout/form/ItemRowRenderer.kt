/*
 * Renders each CreatedEvent's instance as an OrderLine row; any other instance type fails the
 * cast.
 */
package app.checkout.form

import androidx.compose.runtime.Composable
import app.checkout2.OrderLine
import app.checkoutui.OrderLineRow
import app.component3.CreatedEvent

internal val ItemRowRenderer: @Composable (CreatedEvent) -> Unit = { item ->
    OrderLineRow(item.instance as OrderLine)
}
