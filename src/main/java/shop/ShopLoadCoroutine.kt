/*
 * Applies a new set of filter ids to a product list by fetching page zero with the current sort
 * and pickup setting. On success it stores the new page together with those ids, and on failure it
 * replaces the list state with FetchError.
 */
package shop

import app.util.UiState

// region Coroutine Functions: ProductListComponent.shopLoad
internal suspend fun ProductListComponent.shopLoad(
    currentUiState: UiState,
    selectedFilterIds: ArrayList<String>
) {
    // An unchecked cast, so a uiState that is not a BagViewModel throws here instead of returning.
    val currentBagViewModel = currentUiState as BagViewModel
    // The new filter ids are paired with the filter options from the page already shown.
    val result = fetchListing(
        currentPageNumber = 0,
        pickupSelected = currentBagViewModel.pickUpInStoreSelected,
        sortOption = currentBagViewModel.selectedSortOption,
        serverSelectedOptions = selectedFilterIds,
        filterOptions = currentBagViewModel.plpPage.pageInfo.filterOptions
    )
    if (result != null) {
        val (pageInfo, updatedProducts) = result
        val newPlpPage = currentBagViewModel.plpPage.copy(
            products = updatedProducts,
            pageInfo = pageInfo
        )
        syncAddedItems(newPlpPage)
        listStateHolder.updateState {
            copy(
                uiState = currentBagViewModel.copy(
                    plpPage = newPlpPage,
                    selectedFilterIds = selectedFilterIds
                )
            )
        }
        // Handle analytic track event
        if (preferenceState == true) trackFilterView()
        else sendBrowseLoad()
    } else {
        listStateHolder.updateState { copy(uiState = FetchError(null)) }
    }
}
// endregion
