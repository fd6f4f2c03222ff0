/*
 * Renders the body of a product card: an optional leading icon, a title over a subtitle, a fixed
 * tag image at the trailing edge, and an optional progress bar beneath the text. The outer column
 * applies the theme content padding, the row sets the icon beside a weighted column, and that
 * column stacks the text row above the progress area. A null icon or progress drops that piece
 * entirely.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.resolveColor as paletteColor
import app.theme.resolveColor as tokenColor
import app.theme.AppTheme
import app.support.AppText as StyledText
import androidx.compose.ui.res.painterResource as drawablePainter
import localization.AppStrings
import app.tokens.AppColors as BrandColor

@Composable
internal fun CardBodyContent(
    @DrawableRes icon: Int? = null,
    progress: Float? = null,
    title: String,
    subtitle: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.contentPadding),
    ) {
        Row(
            modifier = Modifier,
        ) {
            // With a null icon neither the image nor its trailing spacer is emitted, so the text
            // starts at the padded edge instead of after an empty gap.
            icon?.let {
                Image(painter = drawablePainter(icon), contentDescription = AppStrings.current.iconDescription())

                Spacer(modifier = Modifier.width(AppTheme.spacing.contentPadding))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1.0f),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.weight(1.0f),
                    ) {
                        StyledText(
                            text = title,
                            textStyle = AppTheme.typography.titleStyle,
                        )
                        StyledText(
                            text = subtitle,
                            textStyle = AppTheme.typography.subtitleStyle,
                        )
                    }

                    Spacer(modifier = Modifier.width(AppTheme.spacing.contentPadding))

                    Image(
                        painter = drawablePainter(2131230876),
                        contentDescription = "Tag",
                        modifier = Modifier.alignByBaseline(),
                    )
                }

                // A null progress skips both the spacer and the bar, so the card ends at the text
                // row; any non-null value, zero included, shows a bar 200 dp wide.
                if (progress != null) {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.contentPadding))

                    // Negative gap lets the track run under the indicator; no stop dot is drawn.
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.height(AppTheme.spacing.progressBarHeight).width(200.dp),
                        color = tokenColor(AppTheme.colors.progressIndicator),
                        trackColor = paletteColor(BrandColor.Pink100.color),
                        strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
                        gapSize = (-5).dp,
                        drawStopIndicator = {},
                    )
                }
            }
        }
    }
}
