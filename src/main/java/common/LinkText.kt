package common

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.color.TypographyStyle
import app.theme.toTextStyle

/** A tappable text in a design-system style: the whole text is the link. */
@Composable
fun LinkText(text: String, modifier: Modifier, style: TypographyStyle, textAlign: TextAlign, onClick: () -> Unit) {
    Text(text = text, modifier = modifier.clickable(onClick = onClick), style = style.toTextStyle(), textAlign = textAlign)
}

/** The drawable of the given resource id. */
@Composable
fun loadPainter(id: Int): Painter = painterResource(id)
