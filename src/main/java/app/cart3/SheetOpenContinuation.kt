package app.cart3

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

/**
 * Suspends until the tooltip show call returns, at default mutation priority.
 */
suspend fun SheetOpenContinuation(state: TooltipState) {
    state.show(MutatePriority.Default)
}
