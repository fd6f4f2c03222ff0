/*
 * Draws the brand-colored tab underline under the tab at a fixed index, with its height from the
 * design system's extra-small spacing.
 */
package app.ui.composables

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DesignSystem
import app.theme.ammpColorValue

class TabIndicatorContent(private val index: Int) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // An index past the last tab position draws nothing, e.g. index 3 with three tabs.
        if (index < tabPositions.size) {
            val colors = DesignSystem.textColorsLocal.current
            TabRowDefaults.Indicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) },
                height = DesignSystem.spacingLocal.current.extraSmall,
                color = colors.backgroundBrandDefault.ammpColorValue,
            )
        }
    }
}
