@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * The keyboard options as the compiled call builds them: the keyboard type's and the IME action's values, and the
 * default mask whose set bits leave an option at its default (bit 2 the keyboard type, bit 3 the IME action).
 */
fun e0_2(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (mask and 4 == 0) KeyboardType(keyboardType) else KeyboardType.Unspecified,
    imeAction = if (mask and 8 == 0) ImeAction(imeAction) else ImeAction.Unspecified,
)
