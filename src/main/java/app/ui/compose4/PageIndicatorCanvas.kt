/*
 * Draws a horizontal page-progress bar into a DrawScope and serves as a Canvas onDraw callback.
 * The bar has three layers, drawn in this order: a light gray full-width track, then a darker
 * progress line from the left edge to width times fraction, then one light segment for each page
 * before the current one, which paints over part of the progress line. The mode only selects the
 * stroke width. Mode 0 uses indicatorSpacing, and any other mode uses
 * carouselIndicatorStrokeWidth. Every line sits at the vertical centre of the canvas.
 */
package app.ui.compose4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

import com.dorsazo.bbw.ui.nativeCommerce.components.carouselIndicatorStrokeWidth

import app.tokens.AppColors as PaletteColor

import app.theme.AppTheme

/**
 * fraction is the share of the width to fill, page is the number of segments drawn before the
 * current page, and pageCount is the number of equal segments the width is split into.
 */
class PageIndicatorCanvas(
    private val fraction: Float,
    private val page: Int,
    private val pageCount: Int,
    private val mode: Int
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                // Draw base track
                drawTrack(
                    scope,
                    color = Color.LightGray,
                    trackEnd = scope.size.width,
                    strokeWidth = indicatorSpacing
                )

                // Draw progress
                val progressColor = AppTheme.color(PaletteColor.Gray700.resource)
                // With a 300 px width and fraction 0.5, the progress line ends at 150 px. The
                // fraction is not clamped here.
                val progressWidth = scope.size.width * fraction
                drawTrack(
                    scope,
                    color = progressColor,
                    trackEnd = progressWidth,
                    strokeWidth = indicatorSpacing
                )

                // Draw one segment for each page before the current one
                for (i in 0 until page) {
                    // Segments split the width evenly. With width 300 and pageCount 3, segment i
                    // spans 100*i to 100*i+100, so page 2 covers 0 to 200.
                    val dotStart = scope.size.width / pageCount * i
                    // These segments are drawn after the progress line so they cover it, and only
                    // the current page's stretch stays in the darker colour.
                    val dotColor = AppTheme.color(PaletteColor.Gray50.resource)

                    scope.drawLine(
                        color = dotColor,
                        start = Offset(dotStart, scope.size.height / 2),
                        end = Offset(
                            scope.size.width / pageCount + dotStart,
                            scope.size.height / 2
                        ),
                        strokeWidth = with(scope) { indicatorSpacing.toPx() }
                    )
                }
            }
            else -> {
                // Same layering as mode 0; only the stroke width differs.
                val progressWidth = scope.size.width * fraction

                // Draw base track
                drawTrack(
                    scope,
                    color = Color.LightGray,
                    trackEnd = scope.size.width,
                    strokeWidth = carouselIndicatorStrokeWidth
                )

                // Draw progress
                val progressColor = AppTheme.color(PaletteColor.Gray700.resource)
                drawTrack(
                    scope,
                    color = progressColor,
                    trackEnd = progressWidth,
                    strokeWidth = carouselIndicatorStrokeWidth
                )

                // Draw one segment for each page before the current one
                for (i in 0 until page) {
                    val dotStart = scope.size.width / pageCount * i
                    val dotColor = AppTheme.color(PaletteColor.Gray50.resource)

                    scope.drawLine(
                        color = dotColor,
                        start = Offset(dotStart, scope.size.height / 2),
                        end = Offset(
                            scope.size.width / pageCount + dotStart,
                            scope.size.height / 2
                        ),
                        strokeWidth = with(scope) { carouselIndicatorStrokeWidth.toPx() }
                    )
                }
            }
        }
    }

    // Horizontal line from the left edge to trackEnd, vertically centered
    private fun drawTrack(
        scope: DrawScope,
        color: Color,
        trackEnd: Float,
        strokeWidth: Dp
    ) {
        val xStart = 0f
        val xEnd = trackEnd
        // Half the canvas height centres the stroke vertically, so the line fills the canvas when
        // the stroke equals the height.
        val y = scope.size.height / 2

        scope.drawLine(
            color = color,
            start = Offset(xStart, y),
            end = Offset(xEnd, y),
            strokeWidth = with(scope) { strokeWidth.toPx() }
        )
    }
}
