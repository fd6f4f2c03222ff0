package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.color.TypographyStyle
import app.theme.DesignSystem

object TextComponents {
    /** A text in a design-system style, aligned as asked. */
    @Composable
    fun styledText(text: String, modifier: Modifier, style: TypographyStyle, textAlign: TextAlign) {
        Text(text = text, modifier = modifier, style = DesignSystem.toTextStyle(style), textAlign = textAlign)
    }
}
