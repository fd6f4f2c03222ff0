package brush

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), under the coded name its caller uses. */
fun k(value: Int): TextAlign = TextAlign.values()[value - 1]
