/*
 * Only hides the Material 3 sheet, suspending until the hide completes.
 */
package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hide sheet (Material 3) */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun sheetSettleContinuation(sheetState: SheetState) {
    sheetState.hide()
}
