@file:JvmName("ColoredButtonKt")

package colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.color.Color2
import com.dorsazo.bbw.ui.nativeCommerce.components.BorderedButton

/**
 * The commerce button bordered in a given colour, as `ContentSlotLambda` restarts it beside `ButtonByVariant`
 * (the same title, flags and click, with [border] where that one takes its size): the bordered button in that colour.
 */
@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    border: Color2,
    selected: Boolean,
    isDisabled: Boolean,
    onClick: () -> Unit,
) {
    BorderedButton(
        title = title,
        enabled = enabled,
        selected = selected,
        isDisabled = isDisabled,
        modifier = modifier,
        border = border,
        filled = true,
        onClick = onClick,
    )
}
