package app.compose3

import androidx.compose.material.ModalBottomSheetState

/** Dismiss sheet and invoke onDismiss callback (Material 2) */
internal suspend fun sheetDismissContinuation(sheetState: ModalBottomSheetState, onDismiss: () -> Unit) {
    // Hide and the callback run only when isVisible is false; otherwise nothing happens.
    if (!sheetState.isVisible) {
        sheetState.hide()
        onDismiss()
    }
}
