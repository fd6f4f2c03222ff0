package app.store

import shop.DeliveryOptionsScreen

/** The stores, as the root holds them: the store chosen for the screen that asked. */
interface StoreRepository {
    suspend fun selectStore(origin: DeliveryOptionsScreen, storeId: String)

    /** The store the shopper chose, if any. */
    fun selectedStore(): UserSelectedStoreDetail?
}
