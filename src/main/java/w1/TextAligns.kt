package w1

import androidx.compose.ui.text.style.TextAlign

/** Compose's text alignment of the given value (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end), under the coded name the compiled texts call. */
fun k(value: Int): TextAlign = TextAlign(value)
