package app.ui.link

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.color.Color2
import app.theme.toColor

/** A text that reads as a link: underlined, in [color], bold when [bold]; a tap calls [onClick]. */
@Composable
fun TextLink(modifier: Modifier = Modifier, text: String, bold: Boolean, color: Color2, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = color.toColor(),
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        textDecoration = TextDecoration.Underline,
    )
}
