package app.text

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign by its number, as brush.k gives it (5 is Start). */
fun TextAlignment(value: Int): TextAlign = brush.k(value)
