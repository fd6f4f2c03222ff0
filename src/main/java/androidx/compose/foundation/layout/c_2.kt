package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose's spacer, padding and offset modifiers under the coded names the composables call. Their
 * lengths come as dp values or as the plain floats the compiled code passes for them ([dpOf]); a set
 * bit of a `$default` mask keeps that argument's default (0dp), as the library's own `$default` forms do.
 */
object c_2 {
    /** The spacer: an empty box of the modifier's size. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(composer: Composer, modifier: Modifier) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        (spacer as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `Modifier.offset(x, y)`, with its `$default` mask. */
    @JvmStatic
    fun C(modifier: Modifier, x: Any, y: Any, mask: Int): Modifier =
        modifier.offset(dpOf(x, mask, 1), dpOf(y, mask, 2))

    /** `Modifier.padding(PaddingValues)`. */
    @JvmStatic
    fun D(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** `Modifier.padding(all)`. */
    @JvmStatic
    fun E(modifier: Modifier, all: Any): Modifier = modifier.padding(dpOf(all))

    /** `Modifier.padding(horizontal, vertical)`. */
    @JvmStatic
    fun F(modifier: Modifier, horizontal: Any, vertical: Any): Modifier =
        modifier.padding(dpOf(horizontal), dpOf(vertical))

    /** `Modifier.padding(horizontal, vertical)`, with its `$default` mask. */
    @JvmStatic
    fun G(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(dpOf(horizontal, mask, 1), dpOf(vertical, mask, 2))

    /** `Modifier.padding(start, top, end, bottom)`. */
    @JvmStatic
    fun H(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier.padding(dpOf(start), dpOf(top), dpOf(end), dpOf(bottom))

    /** `Modifier.padding(start, top, end, bottom)`, with its `$default` mask. */
    @JvmStatic
    fun I(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(dpOf(start, mask, 1), dpOf(top, mask, 2), dpOf(end, mask, 4), dpOf(bottom, mask, 8))

    /** `Modifier.windowInsetsPadding(insets)`. */
    @JvmStatic
    fun O(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** `Modifier.consumeWindowInsets(paddingValues)`. */
    @JvmStatic
    fun q(modifier: Modifier, padding: PaddingValues): Modifier = modifier.consumeWindowInsets(padding)
}

/** A length that the compiled code gives as a dp value or as its plain float (the dp's own value). */
internal fun dpOf(value: Any): Dp = if (value is Dp) value else (value as Number).toFloat().dp

/** [dpOf], or 0dp (the library's default) when [bit] of the `$default` [mask] is set. */
internal fun dpOf(value: Any, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else dpOf(value)
