/*
 * Draws a dashed outline around composable content and is used as a draw callback taking a
 * ContentDrawScope. Each call turns the shape into a path that fits the current size, converts the
 * dp measures to pixels, draws the content and then strokes the path with a dash effect.
 */
package app.birthday

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedBorderDrawer(
    private val shape: CornerBasedShape,
    private val borderWidth: Dp,
    private val dashWidth: Dp,
    private val gapWidth: Dp,
    private val strokeCap: StrokeCap,
    private val borderColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(cds: ContentDrawScope) {
        cds.run {
            // The outline is rebuilt on every draw so it follows the current size and layout
            // direction.
            val outline = shape.createOutline(size, layoutDirection, this)

            val path = androidx.compose.ui.graphics.Path()

            // The path is filled from whichever outline kind the shape yields: a plain rect, a
            // rounded rect or a generic path.
            when (outline) {
                is Outline.Rectangle -> path.addRect(
                    outline.rect
                )

                is Outline.Rounded -> path.addRoundRect(
                    outline.roundRect
                )

                is Outline.Generic -> path.addPath(
                    outline.path
                )
            }

            val strokeDpPx = borderWidth.toPx()

            val dashPx = dashWidth.toPx()
            val dgapPx = gapWidth.toPx()

            // The dash pattern alternates on and off lengths. At density 2, a 4dp dash and a 2dp
            // gap give [8f, 4f], which repeats every 12 px. A phase of 0 starts the path with a
            // dash.
            val dashIntervals = floatArrayOf(dashPx, dgapPx)

            val dashPathEffect = PathEffect.dashPathEffect(
                dashIntervals, phase = 0f
            )

            // Content is drawn first so the border paints over it. The stroke is centred on the
            // path, so half of the border width falls outside the shape.
            drawContent()

            drawPath(
                path,
                color = borderColor,
                style = Stroke(
                    width = strokeDpPx,
                    cap = strokeCap,
                    pathEffect = dashPathEffect
                )
            )

        }
    }
}
