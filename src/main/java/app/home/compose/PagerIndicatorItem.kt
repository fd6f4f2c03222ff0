/*
 * Draws one pager indicator dot: a circle sized from the design system's spacing tokens, filled
 * with the selected colour only when its index equals the selected page.
 */
package app.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.SpacingTokens
import app.theme.DesignSystem

@Composable
internal fun PagerIndicatorItem(
    selectedPage: Int,
    pageCount: Int,
    selectedColor: Color,
    deselectedColor: Color,
    index: Int,
) {
    val spacingTokens: SpacingTokens = DesignSystem.spacingLocal.current
    Box(
        modifier = Modifier
            .size(spacingTokens.itemSize.dp)
            .clip(CircleShape)
            .background(
                color = if (index == selectedPage) {
                    selectedColor
                } else {
                    deselectedColor
                },
            ),
    )
    // Adds a gap after every dot but the last, so the row has no trailing space. With 3 pages,
    // indices 0 and 1 get a gap and index 2 does not.
    if (index != pageCount - 1) {
        // Horizontal padding on an empty Spacer makes it twice itemGap wide.
        Spacer(modifier = Modifier.padding(horizontal = spacingTokens.itemGap.dp))
    }
}
