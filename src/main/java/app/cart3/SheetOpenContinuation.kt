/*
 * Shows the given tooltip through TooltipState.show at default priority; being suspend, it needs a
 * coroutine.
 */
package app.cart3

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetOpenContinuation(state: TooltipState) {
    state.show(MutatePriority.Default)
}
