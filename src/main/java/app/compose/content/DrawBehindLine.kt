package app.compose.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw a line at the bottom of a composable, with a given [strokeWidth].
 */
internal class DrawBehindLine(val strokeWidth: Float, val color: Color) : (DrawScope) -> Unit {
  /**
   * The line is centred half a stroke above the bottom edge so its full width stays inside the
   * bounds; e.g. height 40 and stroke 4 give y = 38, covering 36 to 40.
   */
  override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
    drawLine(
      color = color,
      start = Offset(
        x = 0f,
        y = drawScope.size.height - strokeWidth / 2
      ),
      end = Offset(
        drawScope.size.width,
        drawScope.size.height - strokeWidth / 2
      ),
      strokeWidth = strokeWidth
    )
  }
}
