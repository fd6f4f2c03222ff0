package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.DesignSystem

/** A title across the screen, in [textColor] on [background]. */
@Composable
fun TitleBanner(text: String, background: Color, textColor: Color) {
    Text(text, Modifier.fillMaxWidth().background(background), color = textColor)
}

/** The title banner's colours: an emphasized title's, a subdued one's and the base. */
class TitlePalette(val highlight: Color, val muted: Color, val base: Color)

/** The title banner's colours of the design system in force. */
@Composable
fun currentPalette(): TitlePalette = DesignSystem.colors.let {
    TitlePalette(DesignSystem.toColor(it.textBrandDefault), DesignSystem.toColor(it.textSubdued), DesignSystem.toColor(it.backgroundBase))
}
