package shared

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Drawable resources' painters under the name the compiled icon lambdas call (`loadPainter(id, composer, changed)`):
 * Compose's painterResource.
 */
object PainterLoader {
    @Composable
    @JvmStatic
    fun loadPainter(@DrawableRes id: Int): Painter = painterResource(id)
}
