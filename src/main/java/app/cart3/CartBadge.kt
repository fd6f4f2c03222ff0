/*
 * Draws a small badge in one of two styles: a plain colored dot, or a circle holding a count that
 * shows nothing for zero or less and caps at "+99". Both styles raise zIndex and shift by an
 * offset so the badge can overlap whatever it decorates.
 */
package app.cart3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.support.AppText
import app.theme.AppTheme
import app.theme.DesignSystem

/**
 * Dot shift: 10dp right and 8dp up, since a negative y offset moves content upward.
 */
val offsetX = 10.dp
val offsetY = (-8).dp
/**
 * Despite the name, these are used as an offset for the number badge: 2dp right, no vertical move.
 */
val paddingX = 2.dp
val paddingY = 0.dp

@Composable
fun Content(modifier: Modifier = Modifier, type: BadgeType, count: Int = 0) {
    when (type) {
        // The dot ignores count and is always drawn.
        BadgeType.dot -> {
            Box(
                modifier = modifier
                    .size(DesignSystem.dimensions.badgeDotSize)
                    .zIndex(2.0f)
                    .offset(offsetX, offsetY)
                    .background(DesignSystem.toColorLong(DesignSystem.textColorsLocal.badgeBackground), CircleShape)
            )
        }
        BadgeType.number -> {
            // Capped label: 150 becomes "+99", while 99 shows as "99".
            val text = if (count > 99) {
                "+99"
            } else {
                count.toString()
            }
            // Nothing is shown for an empty count
            if (count > 0) {
                // defaultMinSize keeps at least a badgeMinSize square; a wider label stretches the
                // box, and CircleShape then draws a pill.
                Box(
                    modifier = modifier
                        .defaultMinSize(
                            minWidth = AppTheme.dimensions.badgeMinSize,
                            minHeight = AppTheme.dimensions.badgeMinSize
                        )
                        .offset(paddingX, paddingY)
                        .background(DesignSystem.toColorLong(AppTheme.colors.backgroundBrandDefault), CircleShape)
                        .zIndex(2.0f),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = text,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimensions.spacingXs)
                            .align(Alignment.Center),
                        style = AppTheme.typography.badge.copy(color = AppTheme.colors.textOnBrand),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
