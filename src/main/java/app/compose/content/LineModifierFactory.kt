/*
 * Builds a Modifier that draws a line along the bottom edge, turning widthDp into pixels with the
 * current LocalDensity. The DrawBehindLine callback is remembered in the composition and is
 * rebuilt only when the pixel width or the color value changes, so recomposing with equal inputs
 * reuses the same draw lambda.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Provides a line modifier with the given [color] and [widthDp].
 */
internal class LineModifierFactory(val widthDp: Float, val color: Color) :
  (Modifier, Composer, Int) -> Modifier {
  @OptIn(InternalComposeApi::class)
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
    composer.startReplaceableGroup(1126523222)
    val strokeWidth = with(composer.consume(LocalDensity)) { widthDp.dp.toPx() }
    composer.startReplaceableGroup(1231064432)
    // The non-short-circuit or makes both changed() calls run every time, which keeps the
    // composer's remembered slots read in the same order.
    val invalid = composer.changed(strokeWidth) or composer.changed(color.value.toLong())
    var drawLine = composer.rememberedValue()
    if (invalid || drawLine === Composer.Empty) {
      drawLine = DrawBehindLine(strokeWidth, color)
      composer.updateRememberedValue(drawLine)
    }
    @Suppress("UNCHECKED_CAST")
    val onDraw = drawLine as (DrawScope) -> Unit
    composer.endReplaceableGroup()
    val lineModifier = Modifier.drawBehind(onDraw)
    composer.endReplaceableGroup()
    return lineModifier
  }
}
