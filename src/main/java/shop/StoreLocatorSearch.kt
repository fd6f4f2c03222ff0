/*
 * Searches stores near a coordinate using the owner's search key. It publishes the loading state
 * first, then the empty state on null, or a success state with stores sorted by StoreComparator.
 */
package shop

import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import app.shop.StoreLocatorEmpty as ListFormatter

internal class StoreLocatorSearch(val owner: StoreListComponent, val latitude: Double, val longitude: Double) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.stateHolder.update { GridItemPlacer }  // Loading state
        val stores = owner.storeLocatorState.value
            .searchByGeolocation(latitude, longitude, owner.searchKey)
        // An empty but non-null list still produces a success state with no stores.
        if (stores == null) {
            owner.stateHolder.value = ListFormatter  // No stores returned
        } else {
            owner.stateHolder.value = StoreLocatorSuccess(stores.sortedWith(StoreComparator()))
        }
    }
}
