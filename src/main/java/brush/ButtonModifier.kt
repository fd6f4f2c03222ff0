package brush

import androidx.compose.ui.text.style.TextAlign

/**
 * A text's alignment by Compose's number for it (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), as the
 * screens hand it to their texts (`ButtonModifier(3)`): Java callers can't make Compose's inline TextAlign.
 */
class ButtonModifier(@JvmField val default: Int) {
    /** The alignment itself. */
    val textAlign: TextAlign get() = k(default)
}
