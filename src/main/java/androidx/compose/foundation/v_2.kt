package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Compose foundation's modifiers under the coded names the compiled composables call: [h] a background
 * of a colour (a [Color] or the packed Long the compiled code passes for it) in a shape, [l] a click
 * handler, [t] the remembered scroll state and [w] vertical scrolling by it.
 */
object v_2 {
    @JvmStatic
    fun h(modifier: Modifier, color: Any, shape: Shape): Modifier =
        modifier.background(if (color is Color) color else Color((color as Long).toULong()), shape)

    /** `Modifier.clickable(onClick)`; a set bit 1 of the `$default` mask keeps it enabled (the default). */
    @JvmStatic
    fun l(modifier: Modifier, onClick: () -> Unit, onClickLabel: String?, enabled: Boolean, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)

    private val scrollState: @Composable () -> ScrollState = { rememberScrollState() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun t(composer: Composer): ScrollState = (scrollState as (Composer, Int) -> ScrollState)(composer, 0)

    @JvmStatic
    fun w(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/** [background] of a colour given as the packed Long that the compiled code passes for it (`DesignSystem.toColorLong`). */
fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)
