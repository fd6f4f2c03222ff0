package app.demo

import app.flow3.update

/**
 * Same as storeLookup but with a null promoCode, for comparing searches with and without a code.
 */
internal suspend fun PrivacyLegalStore.storeLookupDefault(){
    _stateChannel.update { ProgressState }
    // Same fixed sample location, without a code
    val result = storeLocatorRepository.searchByGeolocation(
        latitude = 40.0415191,
        longitude = -82.9178838,
        storeSearchTerm = null
    )
    postItems(result)
}
