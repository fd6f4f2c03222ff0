/*
 * Shows the apply button content inside a full-width, rounded, light gray card that is inset by
 * the theme's medium spacing on both sides and by 12 dp at the bottom. Building the inner layout
 * is left to ApplyButtonContent.
 */
package app.basket.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import wallet.model.Reward as ItemSnapshot
import app.components.ColorPalette
import app.bag.CartComponent as DeliveryOptionsViewModel
import app.theme.LocalSpacing
import app.theme.toColor

/** Apply button section composable. */
object ApplyButtonSection {

    /**
     * Corner radius in dp for the card shape built on each call to ApplyButton.
     */
    const val cornerRadius: Float = 12f

    /** Card that hosts the apply button content for [item]. */
    @Composable
    fun ApplyButton(
        modifier: Modifier,
        item: ItemSnapshot,
        state: DeliveryOptionsViewModel,
        text: String?,
        onApplyClick: (Any?) -> Unit,
    ) {
        val shape: RoundedCornerShape = RoundedCornerShape(cornerRadius.dp)
        val colors = CardDefaults.cardColors(containerColor = ColorPalette.Gray50.token.toColor())
        val horizontalStart = LocalSpacing.current.medium
        val horizontalEnd = LocalSpacing.current.medium
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = horizontalStart, end = horizontalEnd, bottom = 12.dp),
            shape = shape,
            colors = colors,
        ) {
            // The caller's modifier is passed on to the content as well as being the base of the
            // card's own modifier chain.
            ApplyButtonContent(state, text, item, onApplyClick, modifier)
        }
    }
}
