package buttons

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.theme.DesignSystem

/** A tappable text in the body style, underlined when [underline] is set: a tap runs [onClick]. */
@Composable
fun TypographyClickableText(text: String, underline: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val style = DesignSystem.toColoredTextStyle(DesignSystem.typography.body)
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        style = if (underline) style.copy(textDecoration = TextDecoration.Underline) else style,
    )
}
