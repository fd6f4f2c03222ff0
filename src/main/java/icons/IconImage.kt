package icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The screens' icon chip (`app.work.setup.IconImage`) as the compiled Java contents call it: the click, the drawable,
 * its description and the tint's packed colour, whether it is enabled and its modifier, then the composer, the
 * change bits and the `$default` mask (bit 4 enabled, 5 the modifier).
 */
object IconImage {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun draw(
        onClick: Function0<*>, resId: Int, contentDescription: String?, tint: Long, enabled: Boolean, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val chip: @Composable () -> Unit = {
            app.work.setup.IconImage.StatusChip(
                { onClick() }, resId, contentDescription, Color(tint.toULong()),
                enabled = default and (1 shl 4) != 0 || enabled,
                modifier = if (default and (1 shl 5) != 0) Modifier else modifier ?: Modifier,
            )
        }
        (chip as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The chip as the contact form's close icon calls it: its drawable, description, tint and click. */
    @Composable
    fun show(resId: Int, text: String?, color: Color, onClick: () -> Unit) =
        app.work.setup.IconImage.StatusChip(onClick, resId, text, color)
}
