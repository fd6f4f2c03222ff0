package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.strings.appStrings

/** The card deal page's title, centred in the box that [app.compose6.DealDetailsContent] gives it. */
@Composable
fun DealDetailsText() {
    Text(text = appStrings().dealDetailsTitle, textAlign = TextAlign.Center)
}
