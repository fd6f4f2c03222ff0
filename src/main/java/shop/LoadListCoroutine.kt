/*
 * Sets the shared state holder to the loading value with a retrying compare-and-set, then runs a
 * store locator search and publishes EmptyResult when it returns null, or otherwise a
 * StoreLocatorSuccess sorted with StoreOrderComparator.
 */
package shop

import app.coroutines.StoreLocatorRepository
import app.flow3.StateFlowBase

suspend fun loadList(component: DelegatingRootComponent, productId: String) {
    val stateHolder: StateFlowBase = component.stateHolder
    // Compare-and-set the state to loading; only the first writer dispatches to subscribers
    while (true) {
        val current = stateHolder.getValue()
        val loading = GridItemPlacer
        var swapped = false
        var dispatch = false
        synchronized(stateHolder.lock) {
            // When another writer changed the value after getValue, the swap fails and the loop
            // reads the value again.
            if (stateHolder.value == current) {
                stateHolder.value = loading
                swapped = true
                // The dispatching flag keeps a second concurrent writer from starting its own
                // dispatch pass.
                if (!stateHolder.dispatching) {
                    stateHolder.dispatching = true
                    dispatch = true
                }
            }
        }
        if (!swapped) {
            continue
        }
        if (dispatch) {
            StateFlowBase.dispatchToSubscribers(stateHolder)
        }
        break
    }
    // productId goes in as the first argument of searchByZipcode, and a null searchKey is sent as
    // an empty string.
    val result =
        (component.storeLocatorState.value as StoreLocatorRepository).searchByZipcode(productId, component.searchKey.orEmpty())
    // Only null maps to EmptyResult; an empty list still becomes a StoreLocatorSuccess.
    if (result == null) {
        component.stateHolder.setValue(EmptyResult)
    } else {
        component.stateHolder.setValue(StoreLocatorSuccess(result.sortedWith(StoreOrderComparator())))
    }
}
