package uikit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import app.color.TypographyStyle
import app.theme.DesignSystem

/** A text given as HTML, drawn in a design-system style; a tap on one of its links hands that link's address to [onLinkClick]. */
@Composable
fun HyperlinkText(text: String, style: TypographyStyle, modifier: Modifier = Modifier, onLinkClick: (String) -> Unit) {
    val annotated = remember(text, onLinkClick) {
        AnnotatedString.fromHtml(text, linkInteractionListener = LinkInteractionListener { link ->
            (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
        })
    }
    Text(text = annotated, modifier = modifier, style = DesignSystem.toColoredTextStyle(style))
}
