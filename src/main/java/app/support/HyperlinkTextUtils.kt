/*
 * Turns marked-up text into a Compose Text whose link fragments are underlined and clickable, and
 * wraps a short name in an FqName. Rendering runs in two stages. First, parsing into Plain and
 * Hyperlink items, which is remembered per text. Second, building an AnnotatedString from those
 * items, which happens again on every recomposition.
 */
package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.callback.MultiTaskCallback
import app.checkout3.TextFormatLambda
import app.color.TypographyStyle
import app.component.base.Hyperlink
import app.component.base.Plain
import app.markup.LinkParser
import app.names.Fetch
import app.names.FqName
import app.names.FqNameUnsafe
import app.theme.DesignSystem

object HyperlinkTextUtils {
    var cachedValue: Boolean? = null

    fun toTopLevelClassId(shortName: Fetch): FqName {
        // The name's string, the root name's fqName and the name itself go into one FqNameUnsafe,
        // which is then wrapped.
        val unsafe = FqNameUnsafe(
            shortName.asString(),
            FqName.ROOT.fqName,
            shortName
        )
        return FqName(unsafe)
    }

    @Composable
    fun renderHyperlinkText(
        text: String,
        modifier: Modifier = Modifier,
        ammpTypography: TypographyStyle,
        textAlign: TextAlign? = null,
        maxLines: Boolean = false,
        hyperlinkHandler: (Hyperlink) -> Unit
    ) {
        // Parsing reruns only when text changes. A fragment with several links keeps only the
        // first as its tag, and a fragment with none becomes Plain.
        val annotatedList = remember(text) {
            val fragments = LinkParser(text, TextFormatLambda(12)).parse()
            fragments.map { fragment ->
                val tag = fragment.links.firstOrNull() as String?
                val fragmentText = fragment.text
                if (tag == null) {
                    Plain(fragmentText)
                } else {
                    Hyperlink(fragmentText, tag)
                }
            }
        }

        val builder = AnnotatedString.Builder()
        for (item in annotatedList) {
            if (item is Hyperlink) {
                // The URL string comes from item.url, and the listener is built from the handler
                // together with this very item.
                val link = LinkAnnotation.Url(item.url.toString(), null, MultiTaskCallback(22, hyperlinkHandler, item))
                builder.withLink(link) {
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(item.text)
                    }
                }
            } else {
                if (item !is Plain) {
                    // Any item that is neither Hyperlink nor Plain stops rendering with an
                    // exception.
                    throw NoWhenBranchMatchedException()
                }
                builder.append(item.text)
            }
        }

        val finalText = builder.toAnnotatedString()
        // All-caps typography uppercases the whole annotated text with its links kept. A maxLines
        // value of true means one line, and false means no limit.
        Text(
            text = if (ammpTypography.isAllCaps) finalText.toUpperCase() else finalText,
            modifier = modifier,
            textAlign = textAlign,
            maxLines = if (maxLines) 1 else Int.MAX_VALUE,
            style = DesignSystem.toColoredTextStyle(ammpTypography)
        )
    }
}
