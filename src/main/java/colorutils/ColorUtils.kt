package colorutils

import androidx.compose.ui.graphics.Color
import app.color.Color2
import app.theme.toColor

/** A design-system colour as Compose draws it, under the name the order summary gives it. */
fun toComposeColor(color: Color2): Color = color.toColor()
