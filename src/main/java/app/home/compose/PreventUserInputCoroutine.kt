/*
 * Runs a scroll at PreventUserInput priority, which cancels an ongoing user drag and blocks new
 * ones while it runs.
 */
package app.home.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

suspend fun PreventUserInputCoroutine(listState: LazyListState) {
    listState.scroll(MutatePriority.PreventUserInput, EmptySuspendEffect(2, null) as suspend ScrollScope.() -> Unit)
}
