/*
 * Drives a Material 2 bottom sheet to the requested visibility, suspending until the animation
 * ends.
 */
package app.compose3

import androidx.compose.material.ModalBottomSheetState

// ============================================================
// Sheet content continuations
// ============================================================

/** Hide/show sheet via suspend call */
internal suspend fun sheetHideContinuation(visibility: OverlayVisibility, sheetState: ModalBottomSheetState) {
    // Any value other than HIDDEN shows the sheet.
    if (visibility == OverlayVisibility.HIDDEN) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
