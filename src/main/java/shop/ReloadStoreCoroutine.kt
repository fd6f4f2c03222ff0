/*
 * Re-fetches the current product list and reports progress through ReloadStatus. It starts with
 * RELOADING, then picks one of two repository calls by preferenceState. It ends with SUCCESS after
 * storing and syncing the new page, or with FAILED when no page came back.
 */
package shop

import kotlinx.coroutines.flow.firstOrNull

// region Coroutine Functions: ProductListComponent.reloadStore
internal suspend fun ProductListComponent.reloadStore() {
    updateReloadStatus(ReloadStatus.RELOADING)

    // Get the current uiState to check if it's BagViewModel
    val currentBagViewModel = listStateHolder.value.uiState as? BagViewModel ?: return

    // Only an explicit false takes the flow-based call, while true or null goes to executeCall.
    val products = if (preferenceState == false) {
        plpRepository.createCall(
            brandId = brand,
            categoryId = categoryId,
            serverSelectedOptions = buildServerSelectedOptions(
                currentBagViewModel.selectedFilterIds,
                currentBagViewModel.plpPage.pageInfo.filterOptions
            ),
            sortOption = currentBagViewModel.selectedSortOption,
            pickupSelected = currentBagViewModel.pickUpInStoreSelected
        ).firstOrNull()
    } else {
        plpRepository.executeCall(
            categoryId = categoryId,
            serverSelectedOptions = buildServerSelectedOptions(
                currentBagViewModel.selectedFilterIds,
                currentBagViewModel.plpPage.pageInfo.filterOptions
            ),
            sortOption = currentBagViewModel.selectedSortOption,
            pickUpInStoreSelected = currentBagViewModel.pickUpInStoreSelected
        )
    }
    if (products != null) {
        syncAddedItems(products)
        listStateHolder.updateState {
            copy(uiState = currentBagViewModel.copy(plpPage = products))
        }
        // A null preferenceState takes the sendBrowseLoad path.
        if (preferenceState == true) trackFilterView()
        else sendBrowseLoad()
        // SUCCESS is set only after the state and analytics steps have run.
        updateReloadStatus(ReloadStatus.SUCCESS)
    } else {
        updateReloadStatus(ReloadStatus.FAILED)
    }
}
// endregion
