package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material 3's icon under the coded name the screens call: [b] draws a painter, tinted with the given colour,
 * or with the content colour where the `$default` mask keeps the tint's default; [c] draws a vector the same way.
 */
object G0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                painter,
                contentDescription,
                if (isDefault(default, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(default, 3)) LocalContentColor.current else colorOf(tint),
            )
        }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) {
        val icon: @Composable () -> Unit = {
            Icon(
                imageVector,
                contentDescription,
                if (isDefault(default, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(default, 3)) LocalContentColor.current else colorOf(tint),
            )
        }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
