package app.color

import androidx.compose.ui.graphics.Color
import app.theme.toColor

/** This colour as a Compose colour (the theme's [toColor]). */
fun Color2.asColor(): Color = toColor()
