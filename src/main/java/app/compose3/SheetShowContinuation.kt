package app.compose3

import androidx.compose.material.ModalBottomSheetState

/** Moves the sheet to its hidden state (Material 2) */
internal suspend fun sheetShowContinuation(sheetState: ModalBottomSheetState) {
    // Despite the function name, this calls the same method as the HIDDEN branch above.
    sheetState.hide()
}
