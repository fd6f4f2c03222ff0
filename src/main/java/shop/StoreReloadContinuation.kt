/*
 * Reloads a shop tab over an InitialLoadSucceeded3 state. It marks the state reloading, loads the
 * tab for the entry and content type, then either merges the result or marks the state failed. The
 * merge builds on the state captured before the load, and failure sets no content-unavailable
 * flag.
 */
package shop

import app.support.updateState

internal class StoreReloadContinuation(private val store: ShopCategoryComponent) {
    suspend operator fun invoke() {
        val reloading = store.categoryState.value.uiState
        if (reloading is InitialLoadSucceeded3) {
            store.categoryState.updateState { a ->
                a.copy(uiState = reloading.copy(reloadState = ReloadStatus.RELOADING))
            }
        }

        val currentData = store.categoryState.value.uiState as? InitialLoadSucceeded3 ?: return

        val newData = store.lazyUserState.value.loadShopTab(store.entryId, store.contentTypeUid)

        if (newData != null) {
            store.categoryState.updateState { a ->
                a.copy(uiState = currentData.loadedData(newData))
            }
        } else {
            // The state is re-read after the load, so FAILED is set only if it is still
            // InitialLoadSucceeded3.
            val failed = store.categoryState.value.uiState
            if (failed is InitialLoadSucceeded3) {
                store.categoryState.updateState { a ->
                    a.copy(uiState = failed.copy(reloadState = ReloadStatus.FAILED))
                }
            }
        }
    }
}
