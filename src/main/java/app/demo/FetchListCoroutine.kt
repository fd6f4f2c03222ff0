/*
 * Fetches languages from localizationRepository and publishes CategoriesSuccess with them, or
 * IdleState when the call fails.
 */
package app.demo

import app.store.ApiResult

internal suspend fun PrivacyLegalStore.fetchList(){
    when (val result = localizationRepository.fetchLanguages()){
        is ApiResult.Success -> _stateChannel.setValue(
            CategoriesSuccess(result.data)
        )
        is ApiResult.Failure -> _stateChannel.setValue(IdleState)
    }
}
