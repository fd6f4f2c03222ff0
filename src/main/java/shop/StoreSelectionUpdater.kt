/*
 * Saves the chosen store through the session store, then publishes it as the store locator
 * repository's loading state.
 */
package shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.store.UserSelectedStoreDetail
import app.session3.AuthSessionStore
import app.coroutines.StoreLocatorRepository

internal class StoreSelectionUpdater(
    val state: DelegatingRootComponent,
    val store: UserSelectedStoreDetail
) {
    /**
     * Both casts throw ClassCastException if the root's state holds other types; the save happens
     * before the publish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (state.cartState.value as AuthSessionStore).saveUserStoreSelection(store)
        (state.storeLocatorState.value as StoreLocatorRepository).loadingState.update { _ -> store }
    }
}
