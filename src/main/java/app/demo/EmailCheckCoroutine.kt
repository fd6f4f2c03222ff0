/*
 * Asks storeLocator.fetchStores about a fixed address and publishes MemberSearchSuccess, or
 * IdleState when the call fails, dropping its error.
 */
package app.demo

import app.store.ApiResult

internal suspend fun PrivacyLegalStore.emailCheck(){
    // Fixed sample e-mail address
    when (val result = storeLocator.fetchStores("test@test.com")) {
        is ApiResult.Success -> _stateChannel.setValue(
            MemberSearchSuccess(result.data)
        )
        is ApiResult.Failure -> _stateChannel.setValue(IdleState)
    }
}
