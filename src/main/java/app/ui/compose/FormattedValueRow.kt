/*
 * Draws a summary block: an 88 dp gap, a caption, then one row holding the count with its suffix,
 * a thin divider and the value as an amount label. The row centers its items vertically, and all
 * text is left-aligned. The gap and caption go straight into the caller's layout, so how they
 * stack depends on that parent.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.AppStrings

/**
 * Plain floats, turned into dp where they are used.
 */
private const val rowHeight = 88f
private const val gapSize = 14f
private const val dividerWidth = 1f

@Composable
fun ValueRow(number: Int, value: Double) {
    // Leaves space above the caption.
    Spacer(Modifier.height(rowHeight.dp))
    val spacing = LocalSpacing.current
    val text = LocalText.current
    AppText(
        text = AppStrings.current().summaryTitle(),
        modifier = Modifier.padding(start = spacing.large, end = spacing.large),
        style = text.caption.restyle(color = LocalColors.current.label),
        textAlign = TextAlign.Left
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is printed whole, so 3 gives "3 " followed by the suffix.
        AppText(
            text = "${number} ${AppStrings.current().countSuffix()}",
            modifier = Modifier.padding(end = spacing.medium),
            style = text.body.restyle(color = Palette.Gray900.color),
            textAlign = TextAlign.Left
        )
        // Thin vertical divider between the count and the amount
        Spacer(
            modifier = Modifier
                .height(gapSize.dp)
                .width(dividerWidth.dp)
                .background(displayColor(Palette.Gray200.color), shape = RectangleShape)
        )
        // "%.2f" rounds to two decimals using the default locale, so 2.5 becomes "2.50", or "2,50"
        // in a comma-decimal locale.
        AppText(
            text = AppStrings.current().amountLabel("%.2f".format(value)),
            modifier = Modifier.padding(
                start = spacing.medium,
                end = spacing.medium
            ),
            style = text.body,
            textAlign = TextAlign.Left
        )
    }
}
