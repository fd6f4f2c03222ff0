package brush

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.K_2

/**
 * Foreground style that paints with [brush] at the given [alpha].
 */
public data class BrushStyle(
  override val brush: K_2,
  override val alpha: Float,
) : ShaderBrushStyle {
  /**
   * Always reports the same fixed color; painting comes from brush and alpha instead.
   */
  override val color: Long
    get() = Color.Unspecified.value.toLong()

  override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
