package app.support

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Painters of drawable resources, by id, for icons and images. Every name hands on to [painter], Compose's painterResource;
 * Java callers pass the composer and its changed flags after the id, as compiled composable calls do.
 */
object IconResources {
    @Composable
    @JvmStatic
    fun painter(@DrawableRes id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @Composable
    @JvmStatic
    fun icon(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun get(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun painterFor(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun painterById(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun painterResource(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun loadIcon(@DrawableRes id: Int): Painter = painter(id)

    @Composable
    @JvmStatic
    fun loadPainter(@DrawableRes id: Int): Painter = painter(id)
}
