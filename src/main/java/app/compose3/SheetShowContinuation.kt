package app.compose3

import androidx.compose.material.N0_2
import androidx.compose.material.c

/** Moves the sheet to its hidden state (Material 2) */
internal suspend fun sheetShowContinuation(sheetState: N0_2) {
    // Despite the function name, this calls the same method as the HIDDEN branch above.
    sheetState.c()
}
