package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Dismiss sheet with callback (Material 3) */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun sheetDismissAnimContinuation(sheetState: SheetState, onDismiss: () -> Unit) {
    // onDismiss runs after hide returns, only when isVisible is false.
    if (!sheetState.isVisible) {
        sheetState.hide()
        onDismiss()
    }
}
