/*
 * Acts only while a next page is loading and pendingState is true: it passes the first entry of
 * listState.o().k to listState.j and clears the flag. An empty list leaves the flag set for a
 * later call.
 */
package app.ui4

import app.account2.InitialLoadSucceeded
import app.functions.MutableState
import androidx.compose.foundation.lazy.LazyListState
import app.functions.*

suspend fun ScrollToTopEffect(
    uiState: InitialLoadSucceeded,
    listState: LazyListState,
    pendingState: MutableState<Boolean>
) {
    if (uiState.isNextPageLoading && pendingState.value) {
        val firstItem = listState.o().k.firstOrNull()
        if (firstItem != null) {
            listState.j(firstItem.a)
            pendingState.value = false
        }
    }
}
