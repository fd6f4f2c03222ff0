/*
 * Publishes ProgressState before the suspending search, then passes the result of a
 * fixed-location, fixed-term search to postItems.
 */
package app.demo

import app.flow3.update

internal suspend fun PrivacyLegalStore.storeLookup(){
    _stateChannel.update { ProgressState }
    // Fixed sample location
    val result = storeLocatorRepository.searchByGeolocation(
        latitude = 40.0415191,
        longitude = -82.9178838,
        storeSearchTerm = "026565992"
    )
    postItems(result)
}
