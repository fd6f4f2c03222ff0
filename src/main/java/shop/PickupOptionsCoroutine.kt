/*
 * Toggles in-store pickup on a product list and reloads page zero with the current sort and
 * filters. It needs a store first: without a store name it opens the store list and retries
 * through onPickupOptionsToggled after a pick. On success the new page is synced with added items
 * and stored. A failed fetch replaces the list state with FetchError.
 */
package shop

import app.util.AnalyticsTracker

// region Coroutine Functions: ProductListComponent.pickupOptions
internal suspend fun ProductListComponent.pickupOptions(
    shouldTrackEvent: Boolean
) {
    // The same flag also serves as the pickup selection passed to fetchListing and stored in
    // pickUpInStoreSelected.
    if (shouldTrackEvent) {
        AnalyticsTracker.trackEvent(
            analytics = this,
            eventName = "bopis_toggle_click",
            properties = mapOf(
                "filter_type" to "availableforinstorepickup",
                "CTA_Button" to "Shop In Store Pickup"
            )
        )
    }

    // Get the current uiState to check if it's BagViewModel
    val currentBagViewModel = listStateHolder.value.uiState as? BagViewModel ?: return

    val storeDetails = storeDetails.value
    val storeName = storeDetails.storeName
    // A null, empty or whitespace-only name counts as no store chosen.
    if (storeName.isNullOrBlank()) {
        // No store chosen yet: open the store list and retry once one is picked
        navigateToStoreList(null, DeliveryOptionsScreen.OTHERS) { onPickupOptionsToggled(shouldTrackEvent) }
        return
    }

    // Page zero restarts paging, so earlier loaded pages are replaced rather than appended to.
    val result = fetchListing(
        currentPageNumber = 0,
        pickupSelected = shouldTrackEvent,
        sortOption = currentBagViewModel.selectedSortOption,
        serverSelectedOptions = currentBagViewModel.selectedFilterIds,
        filterOptions = currentBagViewModel.plpPage.pageInfo.filterOptions
    )
    // FetchError replaces the whole uiState, so the previous BagViewModel is not kept.
    if (result == null) {
        listStateHolder.updateState {
            copy(uiState = FetchError(null))
        }
        return
    }
    val (pageInfo, updatedProducts) = result

    val newPlpPage = currentBagViewModel.plpPage.copy(
        products = updatedProducts,
        pageInfo = pageInfo
    )

    // Syncing runs before the state update, so the stored page already reflects added items.
    syncAddedItems(newPlpPage)

    listStateHolder.updateState {
        copy(
            uiState = currentBagViewModel.copy(
                plpPage = newPlpPage,
                pickUpInStoreSelected = shouldTrackEvent
            )
        )
    }

    // Handle analytic track event
    if (preferenceState == true) trackFilterView()
    else sendBrowseLoad()
}
// endregion
