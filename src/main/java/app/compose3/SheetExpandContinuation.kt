package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hide/expand sheet (Material 3) — tries PartiallyExpanded, falls back to Expanded */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun sheetExpandContinuation(visibility: OverlayVisibility, sheetState: SheetState) {
    // Only HIDDEN hides; every other value shows the sheet.
    if (visibility == OverlayVisibility.HIDDEN) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
