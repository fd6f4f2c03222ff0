package androidx.compose.foundation.text

/**
 * The keyboard actions as the compiled call builds them: [onDone], then [onGo], and the default mask whose set bits
 * (from bit 1, onGo, up) leave those actions unset.
 */
fun d0_2(onDone: ((Any?) -> Unit)?, onGo: ((Any?) -> Unit)?, mask: Int): KeyboardActions =
    KeyboardActions(onDone = onDone, onGo = if (mask and 2 == 0) onGo else null)
