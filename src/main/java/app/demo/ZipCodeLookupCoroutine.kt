/*
 * Searches stores by a fixed postal code through storeSearchClient and publishes StoreSuccess, or
 * IdleState when the search fails.
 */
package app.demo

import app.store.ApiResult

internal suspend fun PrivacyLegalStore.zipCodeLookup(){
    // Fixed sample postal code
    when (val result = storeSearchClient.searchByPostalCode("60173")) {
        is ApiResult.Success -> _stateChannel.setValue(
            StoreSuccess(result.data)
        )
        is ApiResult.Failure -> _stateChannel.setValue(IdleState)
    }
}
