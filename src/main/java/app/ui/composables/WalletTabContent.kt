/*
 * Draws one tab label in a row: the title, then a spacer and a count badge. The title uses the
 * default colour when this tab is the selected one and the subtle colour otherwise. The first
 * count can appear only on tab 0 and the second only on tab 1, and each appears only when it is
 * above zero. Selection is a plain constructor value, so changing the colour needs a new instance.
 */
package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.DesignSystem
import app.startup.BadgeState
import app.startup.OffersBadgeState
import app.util.NumberLabel

class WalletTabContent(
    private val selectedTabIndex: Int,
    private val tabIndex: Int,
    private val title: String,
    private val firstBadgeCount: MutableState<BadgeState>,
    private val secondBadgeCount: MutableState<OffersBadgeState>
) {
    @Composable
    fun ColumnScope.Tab() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val color = if (selectedTabIndex == tabIndex) {
                DesignSystem.textColors.textDefault
            } else {
                DesignSystem.textColors.textSubtle
            }

            Text(
                text = title,
                modifier = Modifier.alignByBaseline(),
                color = color,
                overflow = TextOverflow.Clip,
                softWrap = false,
                style = DesignSystem.typography.tabLabel
            )

            Spacer(Modifier.width(DesignSystem.spacing.small))

            // Both counts are read on every tab so each tab observes the badge states
            val firstCount = firstBadgeCount.value.count
            // For tabIndex 1 with counts 4 and 3, this badge is skipped and only a badge reading 3
            // is drawn; a zero or negative count draws no badge.
            if (tabIndex == 0 && firstCount > 0) {
                NumberLabel(
                    number = firstCount,
                )
            }

            val secondCount = secondBadgeCount.value.count
            if (tabIndex == 1 && secondCount > 0) {
                NumberLabel(
                    number = secondCount,
                )
            }
        }
    }
}
