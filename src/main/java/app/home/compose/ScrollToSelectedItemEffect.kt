package app.home.compose

import androidx.compose.foundation.lazy.LazyListState
import app.guesthome.GuestHomeComponent
import app.guesthome.InitialLoadSucceeded

internal suspend fun ScrollToSelectedItemEffect(
    uiState: InitialLoadSucceeded,
    listState: LazyListState,
    viewModel: GuestHomeComponent,
) {
    // Returns early with no scroll when there is no sub-path id; an id not found among the home
    // modules scrolls nowhere, and the pending id is cleared all the same.
    val indexToGo = uiState.subPathModuleId?.let { id ->
        uiState.homeModules.indexOfFirst {
            it.id == id
        }
    } ?: return
    if (indexToGo < 0) {
        viewModel.subPathModuleId = null
        return
    }
    // Scroll to the selected item's index, plus 3
    listState.scrollToItem(indexToGo + 3)

    // Animate so that the center of the selected item lines up with the center of the viewport
    val listLayoutInfo = listState.layoutInfo
    // The target must be laid out after the jump; if it is not visible, the centering animation is
    // skipped.
    val indexToGo2 = listLayoutInfo
        .visibleItemsInfo
        .find { it.index == indexToGo + 3 }
    indexToGo2?.let {
        val indexOfCenterOfUiInView = listLayoutInfo.viewportEndOffset / 2
        // Example: offset 400, size 200, viewport end 1000 gives 400 + 100 - 500 = 0 extra scroll.
        val indexOfCenterOfToDeterineScroll =
            it.offset + it.size / 2 - indexOfCenterOfUiInView
        listState.animateScrollToItem(indexToGo + 3, indexOfCenterOfToDeterineScroll)
    }

    // Clear the pending sub-path module and update the loading state
    viewModel.subPathModuleId = null
    viewModel.loadingState.formatTextResource {
        it
    }
}
