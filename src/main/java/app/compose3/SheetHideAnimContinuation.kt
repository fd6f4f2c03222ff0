/*
 * Suspends while a Material 3 sheet animates to hidden, returning once hide finishes.
 */
package app.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hide sheet animation (Material 3) */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun sheetHideAnimContinuation(sheetState: SheetState) {
    sheetState.hide()
}
