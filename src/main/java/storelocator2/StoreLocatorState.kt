/*
 * Immutable snapshot of the store locator screen: the zip code entry and its validation, search
 * results and their errors, loading and display flags, and the current coordinates.
 */
package storelocator2

import app.component.base.ErrorMessage
import app.component.base.LocalizedString
import app.store.model.StoreItem
import app.support.StoreUiState

/**
 * Defaults describe a fresh screen: uiState LOADING, an empty zip code, an empty result list, the
 * search icon shown and coordinates 0.0, 0.0. searchResultList may be null as well as empty, so
 * readers must handle both.
 */
data class StoreLocatorState(
    val uiState: StoreUiState = StoreUiState.LOADING,
    val zipCode: String = "",
    val storeDetails: StoreItem? = null,
    val isZipCodeValid: Boolean = false,
    val zipCodeErrorMessage:ErrorMessage? = null,
    val searchResultList:List<StoreItem>? = arrayListOf(),
    val showNearbyStores: Boolean = false,
    val currentLatitude: Double = 0.0,
    val currentLongitude: Double = 0.0,
    val isSearchListEmpty :Boolean= false,
    val isLoading :Boolean= false,
    val showSearchIcon :Boolean= true,
    val validZipCode: String = "",
    val noSearchResultsFound: LocalizedString? = null,
    val searchAreaError: SearchAreaError? = null
) {
    /**
     * Replaces the generated toString and prints all fifteen fields under a State(...) prefix.
     */
    override fun toString(): String =
        "State(uiState=$uiState, zipCode=$zipCode, storeDetails=$storeDetails, isZipCodeValid=$isZipCodeValid" +
            ", zipCodeErrorMessage=$zipCodeErrorMessage, searchResultList=$searchResultList" +
            ", showNearbyStores=$showNearbyStores, currentLatitude=$currentLatitude" +
            ", currentLongitude=$currentLongitude, isSearchListEmpty=$isSearchListEmpty, isLoading=$isLoading" +
            ", showSearchIcon=$showSearchIcon, validZipCode=$validZipCode" +
            ", noSearchResultsFound=$noSearchResultsFound, searchAreaError=$searchAreaError)"
}
