package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.color.TypographyStyle

/** A tappable text in a design-system style (`common.LinkText`), under the name and link callback the forms give it. */
@Composable
fun LinkText(text: String, modifier: Modifier, style: TypographyStyle, textAlign: TextAlign, onLinkClick: () -> Unit) =
    common.LinkText(text, modifier, style, textAlign, onLinkClick)
