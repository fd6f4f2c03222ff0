package app.tokens

import androidx.compose.ui.graphics.Color
import app.color.Color2
import app.theme.DesignSystem
import app.theme.toColor

/** The design system's typography, under the local's name the bag's cards read. */
val LocalTextStyles get() = DesignSystem.typographyLocal

/** A palette or theme colour as Compose draws it, as a background or as a theme role. */
fun backgroundColorOf(color: Color2): Color = color.toColor()

fun themeColorOf(color: Color2): Color = color.toColor()
