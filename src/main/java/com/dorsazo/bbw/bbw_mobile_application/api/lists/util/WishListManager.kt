/*
 * Keeps one in-memory copy of the customer's wish list, filled from the LRU cache, the disk cache
 * or the remote list service, and reports each load or change to the registered listeners. Adding
 * and removing products goes through ListService, then updates the local container and writes it
 * back to both caches. When no WishListViewModel is listening, the outcome is stored as a
 * WishlistEvent in the LRU cache. Barcodes saved in shared preferences are replayed one at a time
 * once a wish list id is known. Each RxJava Single registers its Disposable in one
 * CompositeDisposable, removes it when done, and destroy clears them all.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lists.util

import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListItem
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListProduct
import com.dorsazo.bbw.bbw_mobile_application.api.lists.model.ListRetrieveResponse
import com.dorsazo.bbw.bbw_mobile_application.api.lists.service.ListService
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ShopSearchResponse
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListContainer
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEvent
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEventState
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistOperation
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

/**
 *  Manage the wish list and related functionality.
 *
 */
class WishListManager(private val diskCache: LBDDiskCacheContract,
                      private val lruCache: LBDCacheContract,
                      private val sharedPref: LBDSharedPreferencesContract,
                      private val listService: ListService,
                      private val shopService: ShopService,
                      private val connectivityMonitor: ConnectivityMonitor) : WishListManagerContract {

    /**
     * Null until it is loaded from the LRU cache, the disk cache or the remote list. A non-null
     * wishListId inside it is what wishListCreated, connectivityRestored and addProduct treat as
     * "a remote list exists".
     */
    private var wishListContainer : WishListContainer? = null

    // Product waiting to be added once the wish list is available.
    private var pendingProduct : ProductItem? = null
    /**
     * In-memory copy of the comma-separated barcode string in shared preferences; null means not
     * loaded yet. The sync always works on element 0, and removeSavedBarcode writes every change
     * back to preferences.
     */
    private var savedBarcodes : ArrayList<String>? = null

    // Set while saved barcodes are being synced, so a second sync is not started
    private var barcodeSyncing : Boolean = false

    // Counter of scans finished
    private var savedScanCount : Int = 0

    /**
     * Only getPendingWishlistEventFromCache writes this, so it holds the value from the last read
     * rather than from the last save.
     */
    private var pendingWishlistEvent : WishlistEvent? = null

    /**
     * The list of listeners interested in wish list events
     */
    private val listeners = mutableListOf<WishListListener>()

    /**
     * The last wish list event queue read from the cache.
     */
    private var wishlistEventQueue : MutableList<WishlistEvent>? = mutableListOf()

    /**
     * The cached ProductItems.
     */
    private var cachedProducts : ArrayList<ProductItem>? = lruCache.get("bbw_PRODUCT_CACHE_KEY")

    /**
     * Manage disposables to prevent memory leaks.
     */
    private val disposables = CompositeDisposable()


    /**
     * Create the wish list from the remote service.
     */
    private fun createWishListAndAdd(addPendingProduct : Boolean) {

        // On success, this stamps the update time, rebuilds the container and notifies listeners
        // that the list was retrieved, and only after that retries the pending product. On error,
        // every listener gets wishListError, and also productAddedError when a product was
        // waiting. The flag passed to them is true only for a ConnectException.
        listService.createWishList().subscribe(object : SingleObserver<ListItem> {

            // Kept so the observer can take itself out of the shared CompositeDisposable once it
            // finishes.
            private var disposable : Disposable? = null

            override fun onError(e: Throwable) {
                for (listener in listeners) {
                    listener.wishListError(e is ConnectException)
                    if (addPendingProduct) {
                        listener.productAddedError(e is ConnectException)
                    }
                }
                disposeSubscription(disposable)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                disposables.add(d)
            }

            override fun onSuccess(listItem: ListItem) {
                // Recording the time here lets refreshIfStale skip the remote fetch for the next
                // 24 hours.
                sharedPref.saveLongValue("WISH_LIST_UPDATE_TIME", System.currentTimeMillis())

                updateWishListFromItem(listItem)

                notifyWishListRetrieved()

                // If add product request is pending
                if (addPendingProduct) {
                    val product = pendingProduct
                    if (product != null) {
                        // addProduct sends the request only if the new list carries an id.
                        // Otherwise it stores the product as pending again and fetches the list.
                        addProduct(product)
                    }
                }

                disposeSubscription(disposable)
            }
        })
    }

    /**
     * Notify listeners when scans are complete.
     */
    private fun notifySavedScansComplete() {
        // The count is reset after each report, so it covers one sync run. Listeners hear nothing
        // when no barcode led to a fetched product.
        if (savedScanCount > 0) {
            listeners.forEach {
                it.savedScansComplete(savedScanCount)
            }
        }
        savedScanCount = 0
    }

    /**
     * Notify listeners when the wish list has been updated.
     */
    private fun notifyWishListUpdated() {
        listeners.forEach {
            // Listeners receive null when no container is loaded.
            it.wishListUpdated(wishListContainer?.listItems)
        }
    }

    /**
     * Notify listeners when the wish list has been retrieved
     */
    private fun notifyWishListRetrieved() {
        // Without a container, no listener is called. An empty or null item list goes to
        // deliverEmptyList, and any other list goes to wishListRetrieved.
        wishListContainer?.let {
            if (it.listItems.isNullOrEmpty()) {
                listeners.forEach {
                    it.deliverEmptyList()
                }
            } else {
                listeners.forEach {
                    it.wishListRetrieved(wishListContainer!!.listItems)
                }
            }
        }
    }


    /**
     * Dispose of subscription to prevent leaks.
     */
    private fun disposeSubscription(subscription : Disposable?) {
        // The guard makes a second call, or a null argument, a no-op. Removing the subscription
        // keeps finished calls out of the shared composite.
        if (subscription != null && !subscription.isDisposed) {
            disposables.remove(subscription)
            subscription.dispose()
        }
    }


    /**
     * Fetch the product from the remote service, and add the product to a cache.
     * @param   productId   The id of the product to fetch
     * @param   barcode     The barcode saved in the shared preferences
     */
    private fun fetchProductAndAdd(productId : String, barcode : String) {
        // On success, the product is cached and handed to addProduct, then the barcode is dropped
        // and counted before the next one starts. The count rises once the add request has
        // started, not after it succeeds. On error, the barcode is dropped without counting, so a
        // failing barcode is never retried.
        shopService.retrieveProductDetails(productId).subscribe(object : SingleObserver<ProductItem> {

            private var disposable : Disposable? = null

            override fun onError(e: Throwable) {
                removeSavedBarcode(barcode)
                syncNextBarcode()
                disposeSubscription(disposable)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                disposables.add(d)
            }

            override fun onSuccess(productItem: ProductItem) {
                saveProductToCache(productItem)
                addProduct(productItem)

                removeSavedBarcode(barcode)
                savedScanCount++
                syncNextBarcode()
                disposeSubscription(disposable)
            }

        })
    }


    /**
     * Lookup the next barcode and either add it to the wish list or remove it.
     */
    private fun syncNextBarcode() {

        // This is where the chain of barcodes ends: the syncing flag is cleared so
        // connectivityRestored can start a new run, and listeners get the number of scans handled.
        if (savedBarcodes.isNullOrEmpty()) {
            barcodeSyncing = false
            notifySavedScansComplete()
            return
        }

        // Every branch below removes this barcode before calling back in, so the list shrinks by
        // one per step. For example, [A, B] handles A, leaving [B]; then it handles B, leaving [];
        // then it reports completion.
        val barcode = savedBarcodes!![0]

        // Only the first hit of the search result is used below.
        shopService.searchProducts(barcode, 0, 1).subscribe(object : SingleObserver<ShopSearchResponse> {

            private var disposable : Disposable? = null

            override fun onError(e: Throwable) {
                removeSavedBarcode(barcode)
                syncNextBarcode()

                disposeSubscription(disposable)
            }

            override fun onSubscribe(d : Disposable) {
                disposable = d
                disposables.add(d)
            }

            override fun onSuccess(shopSearchResponse : ShopSearchResponse) {

                // A null hits list fails the isEmpty check and then yields null from the safe
                // call, so null hits and empty hits both take the else branch.
                val wishItem = if (shopSearchResponse.hits?.isEmpty() == true) null else shopSearchResponse.hits?.get(0)
                if (wishItem != null) {
                    // A hit that is already in the local list is dropped without any fetch.
                    if (wishListContainer?.listItems?.contains(wishItem) == true) {
                        removeSavedBarcode(barcode)
                        syncNextBarcode()
                    } else {
                        // A hit without a productId cannot be fetched, so its barcode is dropped
                        // and the sync moves on.
                        wishItem.productId?.let { fetchProductAndAdd(it, barcode) } ?: run {
                            removeSavedBarcode(barcode)
                            syncNextBarcode()
                        }
                    }
                } else {
                    removeSavedBarcode(barcode)
                    syncNextBarcode()
                }

                disposeSubscription(disposable)
            }

        })
    }


    /**
     * Load the saved barcodes from the shared preferences.
     */
    private fun loadSavedBarcodes() : ArrayList<String> {
        val barcodeList : ArrayList<String> = ArrayList()
        val barcodes : String? = sharedPref.getStringValue("BBW_SAVED_BARCODES")
        if (barcodes != null && barcodes.isNotEmpty()) {
            // The stored form ends with a comma, so "A,B," splits into [A, B, ""], and dropping
            // the trailing empties gives [A, B]. Only trailing empty pieces are dropped: "A,,B,"
            // gives [A, "", B].
            val barcodePieces = barcodes.split(",").dropLastWhile { it.isEmpty() }
            barcodeList.addAll(barcodePieces)
        }
        return barcodeList
    }

    /**
     * Determine if the cached wish list needs to be refreshed.
     */
    private fun refreshIfStale() {
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, which is one day.
        val useCacheCreateTime : Long = 1000 * 60 * 60 * 24
        val lastUpdate = sharedPref.getLongValue("WISH_LIST_UPDATE_TIME")

        // If more than 24 hours have elapsed since the data was updated, fetch from remote.
        if (System.currentTimeMillis().minus(lastUpdate) > useCacheCreateTime) {
            fetchWishList(false)
        }
    }


    /**
     * Fetch the wish list from the remote service and cache it.
     */
    private fun fetchWishList(addPendingProduct : Boolean) {

        // The first response item whose type is "wish_list" becomes the local list. If the
        // response has no such item and nothing is held locally, a new list is created. If the
        // response has none but a local container exists, nothing changes and the pending product
        // stays pending.
        listService.retrieveProductList().subscribe(object : SingleObserver<ListRetrieveResponse> {

            private var disposable : Disposable? = null

            override fun onError(e: Throwable) {
                for (listener in listeners) {

                    listener.wishListError(e is ConnectException)

                    if (addPendingProduct) {
                        listener.productAddedError(e is ConnectException)
                    }
                }

                disposeSubscription(disposable)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                disposables.add(d)
            }

            override fun onSuccess(listRetrieveResponse: ListRetrieveResponse) {

                sharedPref.saveLongValue("WISH_LIST_UPDATE_TIME", System.currentTimeMillis())

                // This is read before updateWishListFromItem creates the container. Listeners of a
                // list that was already loaded get wishListUpdated; on a first load they get the
                // retrieved or empty callbacks.
                val hasList = wishListContainer != null

                val wishList  = listRetrieveResponse.items?.firstOrNull { it.type == "wish_list" }
                if (wishList != null) {
                    updateWishListFromItem(wishList)

                    if (hasList) {
                        notifyWishListUpdated()
                    } else {
                        notifyWishListRetrieved()
                    }

                    // If add product request is pending
                    if (addPendingProduct) {
                        val product = pendingProduct
                        if (product != null) {
                            addProduct(product)
                        }
                    }
                } else {
                    // Creation is skipped when a local list exists, so a response without a wish
                    // list never replaces one that is already loaded.
                    if (wishListContainer == null) {
                        createWishListAndAdd(addPendingProduct)
                    }
                }

                disposeSubscription(disposable)
            }

        })

    }


    /**
     * Remove the barcode from the list of saved barcodes.
     * @param   barcode     The barcode to remove.
     */
    private fun removeSavedBarcode(barcode : String) {

        // The list is loaded lazily, so the removal also works when no sync has loaded it.
        if (savedBarcodes == null) {
            savedBarcodes = loadSavedBarcodes()
        }

        val barcodeList = savedBarcodes
        barcodeList?.let {
            it.remove(barcode)

            // The string is rebuilt with a comma after each barcode: [A, B] becomes "A,B,", and an
            // empty list saves "". Both forms parse back through loadSavedBarcodes.
            val builder = StringBuilder()
            for (oldBarcode in it) {
                builder.append(oldBarcode).append(",")
            }

            sharedPref.saveStringValue("BBW_SAVED_BARCODES", builder.toString())
        }
    }


    /**
     * Store a wishlist event in the cache when no WishListViewModel is listening.
     *
     * @param   wishlistOperation The operation the wishlist performed
     * @param   wishlistEventState The state of the wishlist operation
     * @param   productId The id of the product in the operation
     */
    private fun recordWishlistEvent(wishlistOperation: WishlistOperation, wishlistEventState: WishlistEventState, productId: String) {
        // Events are stored only while no WishListViewModel is registered. Each call replaces the
        // single pending-event entry, so only the latest event is kept.
        if (!listeners.any { listener -> listener is WishListViewModel }) {
            savePendingWishlistEventToCache(
                WishlistEvent(
                    operation = wishlistOperation,
                    wishlistEventState = wishlistEventState,
                    productItem = ProductItem(id = productId)
                )
            )
        }
    }



    /**
     * Updates the wish list with data from the API.
     */
    private fun updateWishListFromItem(wishList : ListItem) {

        // The existing container object is reused, and only its contents are replaced.
        if (wishListContainer == null) {
            wishListContainer = WishListContainer()
        }

        val container = wishListContainer
        if (container != null) {
            // The server list fully replaces the local items, so local additions that are not on
            // the server are lost.
            container.listItems.clear()
            container.wishListId = wishList.id
            wishList.customerProductListItems?.forEach {
                val wishListItem = WishListItem()
                wishListItem.listProductId = it.id
                wishListItem.productId = it.productId

                container.listItems.add(wishListItem)
            }

            // Reversing puts the last server item first. addProduct also puts each new item at
            // index 0.
            container.listItems.reverse()
            saveWishListToCache(container)
        }
    }


    /**
     * Store the wish list in the disk cache and the LRU cache.
     */
    private fun saveWishListToCache(wishListContainer: WishListContainer) {
        // Both caches are written so retrieveWishList finds the list in memory first and on disk
        // after a restart of the in-memory state.
        lruCache.set(wishListContainer)
        diskCache.set(null, wishListContainer)
    }


    override fun addListener(listListener: WishListListener) {
        // A listener that is already registered is not added a second time, so it receives each
        // callback once.
        if (!listeners.contains(listListener)) {
            listeners.add(listListener)
        }
    }


    /**
     * With a wish list id, the pending product is cleared and the add request is sent. Without an
     * id, the product becomes pending and fetchWishList(true) adds it later. Only one product can
     * be pending, so a second call made before the list is ready replaces the first.
     */
    override fun addProduct(productItem: ProductItem, notifyOnSuccess : Boolean) {

        // If there is a wish list to store the product.
        val container = wishListContainer
        if (container != null) {
            val id = container.wishListId
            if (id != null) {
                pendingProduct = null

                listService.addToList(id, productItem.id).subscribe(object : SingleObserver<ListProduct> {

                    private lateinit var disposable : Disposable

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                        // Stays 0 when no parsed error can be taken from the throwable.
                        var code = 0
                        val error = listService.getErrorFromThrowable(e)
                        if (error != null) {
                            code = error.errorCode
                        }

                        for (listener in listeners) {
                            listener.productAddedError(e is ConnectException, code)
                        }
                        // A product without an id is recorded with an empty id string.
                        recordWishlistEvent(WishlistOperation.ADD, if (e is ConnectException) WishlistEventState.NETWORK_FAILURE else WishlistEventState.API_FAILURE, productItem.id ?: "")
                        disposeSubscription(disposable)
                    }

                    override fun onSuccess(productAdded: ListProduct) {
                        val wishListItem = WishListItem()
                        wishListItem.listProductId = productAdded.id
                        wishListItem.productId = productAdded.productId

                        wishListContainer?.let {
                            // New items go to the front, matching the order built by
                            // updateWishListFromItem.
                            it.listItems.add(0, wishListItem)

                            listeners.forEach {
                                it.productAdded()
                            }

                            saveWishListToCache(it)

                            recordWishlistEvent(WishlistOperation.ADD, WishlistEventState.SUCCESS, productItem.id ?: "")
                        }

                        // productAdded is always sent on success; notifyOnSuccess only controls
                        // the extra wishListUpdated callback.
                        if (notifyOnSuccess) {
                            notifyWishListUpdated()
                        }
                        disposeSubscription(disposable)
                    }
                })

                return
            }
        }

        // Set the product as pending.
        // Note - this potentially starts the wish list create process as well.
        pendingProduct = productItem
        // fetchWishList(true) retries addProduct once a list is fetched or created, or reports
        // productAddedError if the fetch fails.
        fetchWishList(true)
    }


    /**
     * Only in-memory state is dropped; the caches and shared preferences keep their data, so the
     * next retrieveWishList reloads from the LRU or disk cache.
     */
    override fun clearLocalCaches() {
        wishListContainer = null
        cachedProducts = null
        pendingProduct = null
        savedBarcodes = null
    }


    override fun clearWishlistEventCache() {
        // Removes both the event queue and the single pending event from the LRU cache.
        lruCache.evictFromCache(listOf("WISHLIST_EVENT_QUEUE_CACHE_KEY", "PENDING_WISHLIST_EVENT_CACHE_KEY"))
    }

    /**
     * Reload saved barcodes and check if there is any action to be taken.
     */
    override fun connectivityRestored() {
        // Reload the saved barcodes if none are loaded
        if (savedBarcodes.isNullOrEmpty()) {
            // A list that is empty is reloaded as well, so barcodes saved in preferences by other
            // paths are picked up.
            savedBarcodes = loadSavedBarcodes()
        }

        // Nothing to sync, or a sync is already running
        if (savedBarcodes?.isNotEmpty() != true || barcodeSyncing) {
            return
        }

        // Syncing needs a remote list id; without one, the barcodes stay saved until a later call.
        if (wishListContainer?.wishListId != null) {
            barcodeSyncing = true
            syncNextBarcode()
        }
    }



    /**
     * Clearing the composite disposes every in-flight request, so their observers never report
     * back. Listeners stay registered.
     */
    override fun destroy() {
        barcodeSyncing = false
        savedScanCount = 0
        disposables.clear()
    }


    override fun getPendingWishlistEventFromCache() : WishlistEvent? {
        // Reads the cache on each call instead of reusing the stored field.
        pendingWishlistEvent = lruCache.get("PENDING_WISHLIST_EVENT_CACHE_KEY")
        return pendingWishlistEvent
    }


    override fun getSavedBarCodes(): String? {
        return sharedPref.getStringValue("BBW_SAVED_BARCODES")
    }


    override fun getWishlistEventQueueFromCache(): MutableList<WishlistEvent> {
        wishlistEventQueue = lruCache.get("WISHLIST_EVENT_QUEUE_CACHE_KEY")
        // A fresh empty list is returned when nothing is cached, so callers never receive null.
        return wishlistEventQueue ?: ArrayList()
    }



    /**
     * @see WishListManagerContract.isProductSaved
     */
    override fun isProductSaved(productId: String): Boolean {
        // A missing container is filled from the LRU cache only; the disk cache is not consulted.
        // The productId comparison ignores case.
        if (wishListContainer == null) {
            wishListContainer = lruCache.get(WishListContainer::class.java)
        }

        return wishListContainer?.listItems?.any { productId.equals(it.productId, true) } ?: false
    }


    override fun removeListener(listListener: WishListListener) {
        listeners.remove(listListener)
    }


    /**
     * Only responses with code 200 or 204 count as success. Any thrown error is recorded as
     * NETWORK_FAILURE, while listeners still get the ConnectException flag. Without a list id, no
     * request is made.
     */
    override fun removeProduct(listProductId: String, from : WishListManagerContract.FromScreen) {
        val container = wishListContainer
        if (container != null) {
            val id = container.wishListId
            if (id != null) {
                listService.removeFromList(id, listProductId).subscribe(object : SingleObserver<Response<Void>> {

                    private var disposable : Disposable? = null

                    override fun onError(e: Throwable) {
                        listeners.forEach {
                            it.productRemovedError(e is ConnectException)
                        }
                        recordWishlistEvent(WishlistOperation.REMOVE, WishlistEventState.NETWORK_FAILURE, retrieveProductIdFromWishlist(listProductId))
                        disposeSubscription(disposable)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        disposables.add(d)
                    }

                    override fun onSuccess(voidResponse: Response<Void>) {
                        // Any other code, such as 404, is reported to listeners with that code and
                        // recorded as API_FAILURE.
                        when (voidResponse.code()) {
                            HTTP_OK, HTTP_NO_CONTENT -> {
                                // The product id is looked up while the item is still in the list;
                                // after the filtering below, the lookup would return "".
                                recordWishlistEvent(WishlistOperation.REMOVE, WishlistEventState.SUCCESS, retrieveProductIdFromWishlist(listProductId))
                                // Each product id linked to the removed entry is also dropped from
                                // the product cache.
                                val removedItemProductIds = wishListContainer?.listItems
                                    ?.filter { listProductId == it.listProductId }
                                    ?.mapNotNull { it.productId }

                                if (removedItemProductIds != null) {
                                    removedItemProductIds.forEach {
                                        removeProductFromCache(it)
                                    }
                                }

                                wishListContainer?.let {
                                    // A new list is built without the entries whose listProductId
                                    // matches. This match is case-sensitive, unlike the lookup in
                                    // retrieveProductIdFromWishlist.
                                    it.listItems = ArrayList(wishListContainer
                                        ?.listItems
                                        ?.filterNot { oldItem ->
                                            listProductId == oldItem.listProductId }
                                        ?: emptyList())
                                }

                                wishListContainer?.let {
                                    saveWishListToCache(it)
                                }

                                listeners.forEach {
                                    it.productRemoved()
                                }

                                // Only notify wish list updated if item removed from product detail screen
                                if (from == WishListManagerContract.FromScreen.PRODUCT_DETAIL_ACTIVITY) {
                                    notifyWishListUpdated()
                                }

                                // Every branch disposes its own subscription, because the when has
                                // no shared exit.
                                disposeSubscription(disposable)
                            }
                            else -> {
                                recordWishlistEvent(WishlistOperation.REMOVE, WishlistEventState.API_FAILURE, retrieveProductIdFromWishlist(listProductId))
                                listeners.forEach {
                                    it.productRemovedError(false, voidResponse.code())
                                }
                                disposeSubscription(disposable)
                            }
                        }
                    }

                })
                return
            }
        }

        // Without a wish list id nothing is sent; each listener gets HTTP 400, and one event is
        // recorded.
        recordWishlistEvent(WishlistOperation.REMOVE, WishlistEventState.API_FAILURE, retrieveProductIdFromWishlist(listProductId))
        listeners.forEach {
            it.productRemovedError(false, HTTP_BAD_REQUEST)
        }
    }


    override fun removeProductFromCache(productId : String) {
        // Nothing happens while no product cache is loaded. For example, removing "ab" from a
        // cache holding ids AB and CD leaves only CD, because the comparison ignores case.
        if (cachedProducts != null) {
            cachedProducts = ArrayList(cachedProducts?.filterNot { it.id.equals(productId, true) } ?: ArrayList())
            lruCache.set("bbw_PRODUCT_CACHE_KEY", cachedProducts ?: ArrayList<ProductItem>())
        }
    }


    override fun retrieveProductDetails(id : String?): ProductItem? {
        // An empty cache yields null without scanning. Otherwise the first product whose id
        // matches, ignoring case, is returned.
        if (cachedProducts.isNullOrEmpty()) {
            return null
        }

        for (cachedProduct in cachedProducts!!) {
            if (cachedProduct.id.equals(id, true)) {
                return cachedProduct
            }
        }

        return null
    }


    /**
     * Returns "" when no list is loaded or no entry matches. Callers such as removeProduct pass
     * this on as the event's product id.
     */
    override fun retrieveProductIdFromWishlist(listProductId: String): String {
        if (wishListContainer == null) {
            wishListContainer = lruCache.get(WishListContainer::class.java)
        }

        return wishListContainer
            ?.listItems
            ?.firstOrNull { listProductId.equals(it.listProductId, true) }
            ?.productId
            ?: ""
    }


    /**
     * Returns null when no list is loaded or no item matches; the comparison ignores case.
     */
    override fun retrieveWishItem(productId: String): WishListItem? {
        if (wishListContainer == null) {
            wishListContainer = lruCache.get(WishListContainer::class.java)
        }

        return wishListContainer
            ?.listItems
            ?.firstOrNull { productId.equals(it.productId, true) }
    }


    /**
     * The list is looked up in this order: forced remote fetch, then the in-memory field or LRU
     * cache, then the disk cache, and finally the remote service.
     */
    override fun retrieveWishList(refresh: Boolean) {

        // A refresh always fetches the remote wish list.
        if (refresh) {
            fetchWishList(false)
            return
        }

        // Check the memory cache before the disk cache.
        if (wishListContainer == null) {
            wishListContainer = lruCache.get(WishListContainer::class.java)
        }

        // If in LRU Cache
        if (wishListContainer != null) {
            // Cached data is shown first. A later stale refresh then reaches listeners as
            // wishListUpdated, because a container now exists.
            notifyWishListRetrieved()
            refreshIfStale()

            if (connectivityMonitor.isConnectionAvailable()) {
                connectivityRestored()
            }
            return
        }

        // If on Disk
        diskCache.getAsync(WishListContainer::class.java).subscribe(object : SingleObserver<WishListContainer> {

            private var disposable : Disposable? = null

            override fun onError(e: Throwable) {
                // A disk miss or read error falls back to the remote service.
                fetchWishList(false)
                disposeSubscription(disposable)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                disposables.add(d)
            }

            override fun onSuccess(localContainer: WishListContainer) {
                wishListContainer = localContainer

                notifyWishListRetrieved()
                refreshIfStale()

                if (connectivityMonitor.isConnectionAvailable()) {
                    connectivityRestored()
                }

                disposeSubscription(disposable)
            }
        })
    }


    /**
     * For example, with "A," stored, saving B stores "A,B,", and saving A again leaves "A,"
     * unchanged, because "A,".split gives [A, ""]. After every barcode has been removed, the
     * stored value is "", and saving B gives "B,".
     */
    override fun saveBarcode(barcode: String) {
        var barcodeString = sharedPref.getStringValue("BBW_SAVED_BARCODES")
        if (barcodeString != null) {
            // The barcode is appended only when it is not already one of the stored barcodes; the
            // stored value keeps the trailing comma form read by loadSavedBarcodes.
            if (!barcodeString.split(",").contains(barcode)) {
                barcodeString += barcode + ","
            }
        } else {
            barcodeString = barcode + ","
        }

        // Load the list of saved barcodes if it is not loaded yet
        if (savedBarcodes == null) {
            // The list is read before the new string is saved below, so it does not yet hold this
            // barcode and it is added by hand; a loaded list gets it too when missing.
            savedBarcodes = loadSavedBarcodes()
        }
        if (savedBarcodes?.contains(barcode) == false) {
            savedBarcodes?.add(barcode)
        }

        // The string is written last, after the in-memory list has been updated.
        sharedPref.saveStringValue("BBW_SAVED_BARCODES", barcodeString)
    }


    override fun savePendingWishlistEventToCache(pendingWishlistEvent: WishlistEvent) {
        // One fixed key is used, so each save replaces the previous pending event.
        lruCache.set("PENDING_WISHLIST_EVENT_CACHE_KEY", pendingWishlistEvent)
    }


    /**
     * Products are appended without a duplicate check, and the whole list is written back to the
     * LRU cache under one key.
     */
    override fun saveProductToCache(product : ProductItem?) {

        if (product != null) {

            if (cachedProducts == null){
                cachedProducts = ArrayList()
            }

            cachedProducts?.add(product)
            lruCache.set("bbw_PRODUCT_CACHE_KEY", cachedProducts ?: ArrayList<ProductItem>())
        }
    }


    /**
     * An empty list returns before any cache write; a null list is ignored.
     */
    override fun saveProductsToCache(products : List<ProductItem>?) {
        if (products != null) {

            if (products.isEmpty()) {
                return
            }

            if (cachedProducts == null) {
                cachedProducts = ArrayList()
            }

            cachedProducts?.addAll(products)
            lruCache.set("bbw_PRODUCT_CACHE_KEY", cachedProducts ?: ArrayList<ProductItem>())
        }
    }


    override fun saveWishlistEventQueueToCache(eventQueue: List<WishlistEvent>) {
        // Replaces any queue stored earlier under the same key.
        lruCache.set("WISHLIST_EVENT_QUEUE_CACHE_KEY", eventQueue)
    }


    override fun wishListCreated(): Boolean {
        // True only after a fetched or created list supplied an id. A container restored from
        // cache without an id counts as not created.
        return wishListContainer?.wishListId != null
    }

}
