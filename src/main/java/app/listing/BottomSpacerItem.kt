/*
 * Draws a full-width horizontal line in the theme's default border colour as a lazy list item,
 * offset from its neighbours by the theme's spacing.
 */
package app.listing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.colorValue

object BottomSpacerItem {
    @Composable
    fun LazyItemScope.Item() {
        val dimensions = LocalDimensions.current
        val textColor = LocalColors.current
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensions.verticalSpacing, end = dimensions.horizontalSpacing)
                .height(1.dp)
                .background(textColor.borderDefault.colorValue, RectangleShape)
        )
    }
}
