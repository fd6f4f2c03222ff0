package Jf

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import app.color.TypographyStyle
import app.theme.DesignSystem

/** A text given as HTML, drawn in a design-system style, its links tappable, under the coded name the offer card calls. */
object HyperlinkTextUtils {
    /** Draws [html] in [style]; a tap on any of its links runs [onLinkTap]. */
    @Composable
    fun renderHyperlinkText(
        html: String,
        modifier: Modifier = Modifier,
        style: TypographyStyle,
        textAlign: TextAlign? = null,
        onLinkTap: () -> Unit,
    ) {
        val text = remember(html, onLinkTap) { AnnotatedString.fromHtml(html, linkInteractionListener = LinkInteractionListener { onLinkTap() }) }
        Text(text = text, modifier = modifier, textAlign = textAlign, style = DesignSystem.toColoredTextStyle(style))
    }
}
