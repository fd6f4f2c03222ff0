package links

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import brush.ButtonModifier

/**
 * A button that reads as a link: its underlined [text], aligned by [textAlign], with an arrow after it when
 * [showIcon]; a tap, while [enabled], calls [onClick].
 */
@Composable
fun LinkButton(
    text: String,
    enabled: Boolean,
    showIcon: Boolean,
    textAlign: ButtonModifier,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text, textAlign = textAlign.textAlign, textDecoration = TextDecoration.Underline)
        if (showIcon) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
