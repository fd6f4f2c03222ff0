package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.c

/** Dismiss sheet with callback (Material 3) */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun sheetDismissAnimContinuation(sheetState: SheetState, onDismiss: () -> Unit) {
    // onDismiss runs after hide returns, only when c() is false.
    if (!sheetState.c()) {
        sheetState.hide()
        onDismiss()
    }
}
