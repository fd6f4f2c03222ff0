package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material 3's divider under the coded name the screens call: [f] is the horizontal divider, its thickness
 * in dp as the plain number the compiled code passes. The composer form keeps each argument whose `$default`
 * bit is set at the library's default.
 */
object V1_2 {
    @Composable
    @JvmStatic
    fun f(modifier: Modifier?, thickness: Number, color: Color) =
        HorizontalDivider(modifier ?: Modifier, thickness.toFloat().dp, color)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(modifier: Modifier?, thickness: Number, color: Any?, composer: Composer, changed: Int, default: Int) {
        val divider: @Composable () -> Unit = {
            HorizontalDivider(
                if (isDefault(default, 0)) Modifier else modifier ?: Modifier,
                if (isDefault(default, 1)) DividerDefaults.Thickness else thickness.toFloat().dp,
                if (isDefault(default, 2)) DividerDefaults.color else colorOf(color),
            )
        }
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
