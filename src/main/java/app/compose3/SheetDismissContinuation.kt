package app.compose3

import androidx.compose.material.N0_2
import androidx.compose.material.c
import androidx.compose.material.d

/** Dismiss sheet and invoke onDismiss callback (Material 2) */
internal suspend fun sheetDismissContinuation(sheetState: N0_2, onDismiss: () -> Unit) {
    // Hide and the callback run only when d() is false; otherwise nothing happens.
    if (!sheetState.d()) {
        sheetState.c()
        onDismiss()
    }
}
