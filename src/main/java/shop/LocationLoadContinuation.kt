/*
 * Reloads a shop tab for the category's entry and content type, but only when its UI state is
 * already a loaded tab. The loaded state is first flagged as reloading. A non-null result is
 * merged into whatever loaded state is current. A null result flags the reload as failed and marks
 * the content unavailable.
 */
package shop

import app.support.updateState

internal class LocationLoadContinuation(private val owner: ShopCategoryComponent) {
    suspend operator fun invoke() {
        val reloading = owner.categoryState.value.uiState
        if (reloading is ShopTabLoaded) {
            owner.categoryState.updateState { a ->
                a.copy(uiState = reloading.copy(reloadState = ReloadStatus.RELOADING))
            }
        }

        if (owner.categoryState.value.uiState !is ShopTabLoaded) return

        val result = owner.lazyUserState.value.loadShopTab(owner.entryId, owner.contentTypeUid)

        if (result != null) {
            // The state is read again inside the update. If it stopped being a loaded tab while
            // the data was loading, it is kept unchanged.
            owner.categoryState.updateState { a ->
                (a.uiState as? ShopTabLoaded)?.let { current ->
                    a.copy(uiState = current.loadedData(result))
                } ?: a
            }
        } else {
            val failed = owner.categoryState.value.uiState
            if (failed is ShopTabLoaded) {
                owner.categoryState.updateState { a ->
                    a.copy(uiState = failed.copy(reloadState = ReloadStatus.FAILED))
                }
            }
            owner.contentState.value = ContentUnavailable
        }
    }
}
