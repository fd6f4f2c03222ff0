package app.compose3

import androidx.compose.material.N0_2
import androidx.compose.material.c
import androidx.compose.material.e

// ============================================================
// Sheet content continuations
// ============================================================

/** Hide/show sheet via suspend call */
internal suspend fun sheetHideContinuation(visibility: OverlayVisibility, sheetState: N0_2) {
    // Any state other than HIDDEN takes the second call.
    if (visibility == OverlayVisibility.HIDDEN) {
        sheetState.c()
    } else {
        sheetState.e()
    }
}
