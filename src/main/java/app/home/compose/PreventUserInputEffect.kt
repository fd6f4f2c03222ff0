package app.home.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState

/**
 * Prevents user-initiated scrolling of the list by scrolling with
 * [MutatePriority.PreventUserInput] and then suspending until the coroutine is cancelled.
 * @param listState The state of the list that should not be able to scroll due to user input
 */
internal suspend fun PreventUserInputEffect(listState: LazyListState) =
    listState.scroll(MutatePriority.PreventUserInput) { SuspendForeverEffect() }
