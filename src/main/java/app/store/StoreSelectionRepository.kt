package app.store

import app.session3.AuthSessionStore
import app.store.model.StoreItem
import shop.DeliveryOptionsScreen
import store.search.StoreSearchClient

/**
 * The shopper's chosen store, as the root's [StoreRepository]: the store of the chosen id, as the store search
 * answers it, is kept as the session's store selection (its id, name and postal code). A store that the search
 * doesn't find leaves the selection as it was.
 */
internal class StoreSelectionRepository(
    private val storeSearch: StoreSearchClient,
    private val session: AuthSessionStore,
) : StoreRepository {

    override fun selectedStore(): UserSelectedStoreDetail? = session.userStoreSelection

    override suspend fun selectStore(origin: DeliveryOptionsScreen, storeId: String) {
        val stores = (storeSearch.searchByIds(storeId) as? Right)?.value?.storeItems as? List<*>
        val store = stores?.firstOrNull() as? StoreItem ?: return
        session.saveUserStoreSelection(UserSelectedStoreDetail(storeId, store.storeName, store.postalCode))
    }
}
