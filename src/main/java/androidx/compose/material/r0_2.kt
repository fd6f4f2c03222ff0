package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material's icon under the coded name the compiled contents call: [a] draws a painter tinted with the given colour
 * (Compose's packed value), or with the content colour's where the `$default` mask keeps the tint's default.
 */
object r0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                painter,
                contentDescription,
                modifier ?: Modifier,
                if (default and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong()),
            )
        }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
