package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * Compose's size modifiers under the coded names the composables call ([c_2]'s [dpOf] reads their
 * lengths): [g] a fixed height, [r] a fixed width, [e] the fraction of the maximum width, [i]/[s] a
 * minimum and maximum width/height; [b] and [c] are the whole maximum height and size.
 */
object J0_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun g(modifier: Modifier, height: Any): Modifier = modifier.height(dpOf(height))

    /** `Modifier.size(size)`. */
    @JvmStatic
    fun n(modifier: Modifier, size: Any): Modifier = modifier.size(dpOf(size))

    @JvmStatic
    fun r(modifier: Modifier, width: Any): Modifier = modifier.width(dpOf(width))

    /** `Modifier.widthIn(min, max)`, with its `$default` mask (an unset bound is unspecified). */
    @JvmStatic
    fun i(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.widthIn(boundOf(min, mask, 1), boundOf(max, mask, 2))

    /** `Modifier.heightIn(min, max)`, with its `$default` mask. */
    @JvmStatic
    fun s(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.heightIn(boundOf(min, mask, 1), boundOf(max, mask, 2))

    private fun boundOf(value: Any, mask: Int, bit: Int) =
        if (mask and bit != 0) androidx.compose.ui.unit.Dp.Unspecified else dpOf(value)
}
