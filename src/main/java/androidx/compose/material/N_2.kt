package androidx.compose.material

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.gesture.ComposableLambda

/**
 * Material's theme colours under the coded names the compiled alert dialog reads: `a.current.c()` is the theme's
 * surface colour, `a(background)` the content colour for a background. Colours are Compose's packed values.
 */
object N_2 {
    @JvmField
    val a = ThemeColorsLocal

    @Composable
    @ReadOnlyComposable
    fun a(backgroundColor: Long): Long = contentColorFor(Color(backgroundColor.toULong())).value.toLong()
}

/** The colours of the enclosing Material theme. */
object ThemeColorsLocal {
    val current: ThemeColors
        @Composable @ReadOnlyComposable get() = ThemeColors(MaterialTheme.colors)
}

/** A Material theme's colours: [c] is the surface colour, packed. */
class ThemeColors(val colors: Colors) {
    fun c(): Long = colors.surface.value.toLong()
}

/**
 * Material's alert dialog content under its coded name: a surface of [shape] in [backgroundColor] holding the
 * [header], the [body] when there is one, then the [content] (the dialog's buttons).
 */
class d_2(
    val content: ComposableLambda,
    val modifier: Modifier,
    val header: @Composable () -> Unit,
    val body: (@Composable () -> Unit)?,
    val shape: Shape,
    val backgroundColor: Long,
    val contentColor: Long,
) {
    @Composable
    fun Content() {
        Surface(modifier, shape, Color(backgroundColor.toULong()), Color(contentColor.toULong())) {
            Column(Modifier.padding(24.dp)) {
                header()
                body?.invoke()
                content.invoke(currentComposer, 0)
            }
        }
    }
}
