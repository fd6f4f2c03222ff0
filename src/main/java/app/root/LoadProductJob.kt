package app.root

import app.store.Right
import app.store.UserSelectedStoreDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only the first match is used; a failed search or an empty result leaves the saved store
 * unchanged.
 */
internal class LoadProductJob(private val component: RootComponent, private val productId: String) {

    suspend fun run() {
        val result = component.storeSearchClient.value.searchByIds(productId)
        if (result is Right) {
            val store = result.value
            val firstStore = store.storeItems.firstOrNull()
            firstStore?.let {
                // The id passed in is stored as the store id, and the zip code starts empty.
                val selection = UserSelectedStoreDetail(
                    storeId = productId,
                    storeName = it.storeName,
                    zipCode = "",
                )
                component.getUserState().saveUserStoreSelection(selection)
                val repository = component.storeLocatorRepository.value
                // The saved selection is also pushed to the locator state so observers see it
                // without reloading.
                repository.loadingState.update { selection }
            }
        }
    }

    /** Runs the load on [scope] (the root's collector returns at once). */
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }
}
