package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListListener
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.MultiProductResponse
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishListItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEvent
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistEventState
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model.WishlistOperation
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class WishListViewModel(
    private val wishManager: WishListManagerContract,
    private val shopService: ShopService?
) : BaseViewModel(),
    WishListListener {

    /**
     * current wish-list event being processed
     */
    private var currentEvent: WishlistEvent? = null

    /**------------------------------------------------------------------------------
     * whether the event queue is being processed
     */
    private var queueProcessing = false

    /**------------------------------------------------------------------------------
     * a refresh was requested while the queue was busy
     */
    private var refreshPending = false

    /**------------------------------------------------------------------------------
     * current wish-list event queue
     */
    private var wishlistEventQueue = mutableListOf<WishlistEvent>()

    /**------------------------------------------------------------------------------
     * adds product to wish list
     */
    @Synchronized
    fun addProduct(productItem: ProductItem) {
        enqueueEvent(WishlistEvent(WishlistOperation.ADD, productItem = productItem))
    }

    /**------------------------------------------------------------------------------
     * adds a listener for this model
     */
    fun addWishListListener() {
        wishManager.addListener(this)
    }

    /**------------------------------------------------------------------------------
     * load wish list items
     */
    private var wishListItems: ArrayList<WishListItem>? = null
    // pagination variables
    var paginationCount = 0
        private set
    private var loadedPaginationCount = 0

    /**------------------------------------------------------------------------------
     * extracts the list of products
     */
    var listOfProducts = ArrayList<ProductItem>()

    /**------------------------------------------------------------------------------
     * deliverEmptyList
     */
    override fun deliverEmptyList() {
        showVeil.postValue(false)
        // Both values are posted in turn; the observer needs to see the pull-to-refresh removal
        // before the empty list state.
        postInOrder(WishListInvokeMethod.REMOVE_PULL_TO_REFRESH, WishListInvokeMethod.SHOW_EMPTY_LIST)
    }

    /**------------------------------------------------------------------------------
     * forceRefresh
     */
    fun forceRefresh() {
        wishManager.retrieveWishList(true)
    }

    /**------------------------------------------------------------------------------
     * load next list of items
     */
    fun loadNextItems() {
        // A new page is requested only after the previous page has loaded; the count grows by 48
        // per page, e.g. 48 to 96 to 144.
        if (loadedPaginationCount == paginationCount) {
            paginationCount += 48
            loadWishListProducts(true)
        }
    }

    /**------------------------------------------------------------------------------
     * wish list changed
     */
    fun onChanged() {
        wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_LOADER)
        // With an empty queue the list is reloaded now; otherwise the reload waits until the queue
        // drains, restarting the queue if it had stopped.
        if (wishlistEventQueue.isEmpty()) {
            forceRefresh()
        } else if (!queueProcessing) {
            // process the queue
            refreshPending = true
            processNextEvent()
        } else {
            refreshPending = true
        }
    }

    /**------------------------------------------------------------------------------
     * on wish list swipe refresh
     */
    fun onRefresh() {
        showVeil.postValue(true)
        if (!queueProcessing) {
            forceRefresh()
        } else {
            refreshPending = true
        }
    }

    /**------------------------------------------------------------------------------
     * on tap of scan button
     */
    val onScanClicked = MutableLiveData<Boolean>()
    fun onScanClicked() {
        onScanClicked.postValue(true)
    }

    /**------------------------------------------------------------------------------
     * retry button was tapped
     */
    fun onTapToRetry() {
        // Retry resumes a stopped queue and marks a reload for when it empties, rather than
        // reloading over unsent edits.
        if (wishlistEventQueue.isEmpty()) {
            forceRefresh()
        } else {
            refreshPending = true
            processNextEvent()
        }
    }

    /**------------------------------------------------------------------------------
     * on add product
     */
    override fun productAdded() {
        onEventCompleted()
    }
    override fun productAddedError(isNetwork: Boolean, errorCode: Int) {
        handleEventError(isNetwork, errorCode)
    }

    /**------------------------------------------------------------------------------
     * on product removal
     */
    override fun productRemoved() {
        onEventCompleted()
    }
    override fun productRemovedError(isNetwork: Boolean, errorCode: Int) {
        handleEventError(isNetwork, errorCode)
    }

    /**------------------------------------------------------------------------------
     * remove this listener
     */
    fun removeListener() {
        wishManager.removeListener(this)
    }

    /**------------------------------------------------------------------------------
     * remove product from wish list
     */
    @Synchronized
    fun removeProduct(productItem: ProductItem) {
        enqueueEvent(WishlistEvent(WishlistOperation.REMOVE, productItem = productItem))
    }

    /**------------------------------------------------------------------------------
     * reset current wish list event
     */
    fun resetCurrentWishListEvent() {
        currentEvent = null
    }
    /**------------------------------------------------------------------------------
     * saved scans complete, reload the wish list
     */
    override fun savedScansComplete(totalAdded: Int) {
        // A non-forced reload picks up the products added by saved scans.
        wishManager.retrieveWishList(false)
    }

    /**------------------------------------------------------------------------------
     * loads the cached queue and starts processing it
     */
    fun startWishlistQueue() {
        // Set before the cache load so events added while the cached queue is reconciled wait
        // their turn instead of starting a request.
        queueProcessing = true
        wishlistEventQueue = wishManager.getWishlistEventQueueFromCache().toMutableList()
        // Runs before processing so events left IN_PROGRESS by an earlier session are resolved or
        // dropped and never sent twice.
        reconcileCachedEvent()
        processNextEvent()
    }

    /**------------------------------------------------------------------------------
     * stops processing and saves the queue to cache
     */
    fun stopWishlistQueue() {
        queueProcessing = false
        // The queue is written to cache so pending edits survive until startWishlistQueue reads
        // them back.
        wishManager.saveWishlistEventQueueToCache(wishlistEventQueue)
    }

    /**------------------------------------------------------------------------------
     * wish list error
     */
    override fun wishListError(isNetwork: Boolean) {
        showVeil.postValue(false)
        postInOrder(WishListInvokeMethod.REMOVE_PULL_TO_REFRESH)
        // An error after items are shown keeps them visible instead of replacing them with the
        // error screen.
        if (wishListItems == null || wishListItems!!.size == 0) {
            postInOrder(WishListInvokeMethod.SHOW_ERROR)
        }
    }

    /**------------------------------------------------------------------------------
     * wishList retrieved
     */
    override fun wishListRetrieved(wishList: ArrayList<WishListItem>) {
        showVeil.postValue(false)
        wishListItems = wishList
        if (wishList.isNotEmpty()) {
            loadWishListProducts(false)
        } else {
            wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_EMPTY_LIST)
        }
    }

    /**------------------------------------------------------------------------------
     * wishList updated
     */
    override fun wishListUpdated(wishList: ArrayList<WishListItem>?) {
        showVeil.postValue(false)
        wishListItems = wishList
        if (wishList != null && wishList.isNotEmpty()) {
            loadWishListProducts(false)
        } else {
            wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_EMPTY_LIST)
        }
    }

    /**------------------------------------------------------------------------------
     * load wish list products
     */
    private fun loadWishListProducts(isContinuous: Boolean) {
        // The first load always covers one page of 48 products.
        if (paginationCount == 0) {
            paginationCount = 48
        }

        val products = ArrayList<String?>()
        val responseProducts = ArrayList<ProductItem>()
        var j = 0

        if (wishListItems != null) {
            // Products already in the manager's cache are always shown; only the uncached ids, at
            // most paginationCount of them, are fetched from the API.
            for (i in wishListItems!!.indices) {
                val response = wishManager.retrieveProductDetails(wishListItems!![i].productId)
                if (response != null) {
                    responseProducts.add(response)
                } else {
                    if (j < paginationCount) {
                        products.add(wishListItems!![i].productId)
                        j++
                    }
                }
            }
        }

        // Cached products are posted only on the first load, not on a continuation page.
        if (responseProducts.size > 0 && !isContinuous) {
            listOfProducts = responseProducts
            productList.postValue(responseProducts)
        } else if (!isContinuous && products.isEmpty()) {
            // Show empty screen
            wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_EMPTY_LIST)
        }

        if (products.size > 0) {
            // Retrieve the products from API
            val request = shopService?.retrieveProducts(products.filterNotNull())
            request?.apply {
                subscribe(object : SingleObserver<MultiProductResponse> {
                    override fun onSubscribe(disposable: Disposable) {
                        compositeDisposable.add(disposable)
                    }

                    override fun onSuccess(multiProductResponse: MultiProductResponse) {
                        var response = multiProductResponse.productItems
                        showVeil.postValue(false)
                        wishListInvokeMethodTypes.postValue(WishListInvokeMethod.REMOVE_PULL_TO_REFRESH)
                        // Marks the page as loaded, which lets loadNextItems request the next
                        // one.
                        loadedPaginationCount = paginationCount
                        if (response != null && !response.isEmpty()) {
                            // Fetched products are appended after the cached ones and saved so the
                            // next load finds them cached.
                            responseProducts.addAll(response)
                            wishManager.saveProductsToCache(response)
                            listOfProducts = responseProducts
                            productList.postValue(responseProducts)
                        } else if (!isContinuous && responseProducts.isEmpty()) {
                            // Nothing cached and nothing returned: show the empty screen
                            postInOrder(WishListInvokeMethod.SHOW_EMPTY_LIST)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showVeil.postValue(false)
                        wishListInvokeMethodTypes.postValue(WishListInvokeMethod.REMOVE_PULL_TO_REFRESH)
                        // Rolls back the page count to the last loaded page so the same page is
                        // requested again next time, e.g. 96 back to 48.
                        paginationCount = loadedPaginationCount
                        // The error screen is shown only when nothing is already on screen.
                        if (listOfProducts.size <= 0)
                            postInOrder(WishListInvokeMethod.SHOW_ERROR)
                    }
                })
            }
        }
    }

    val showVeil = MutableLiveData<Boolean>()
    val productList = MutableLiveData<ArrayList<ProductItem>>()
    val wishListInvokeMethodTypes = MutableLiveData<WishListInvokeMethod>()

    private fun postInOrder(vararg methods: WishListInvokeMethod) {
        Handler(Looper.getMainLooper()).post {
            methods.forEach { wishListInvokeMethodTypes.value = it }
        }
    }

    enum class WishListInvokeMethod {
        SHOW_LOADER,
        SHOW_EMPTY_LIST,
        REMOVE_PULL_TO_REFRESH,
        SHOW_ERROR,
        SHOW_REMOVE_ERROR,
        SHOW_REMOVE_NETWORK_ERROR
    }

    companion object {
    }

    /**------------------------------------------------------------------------------
     * reconcile  cached event,
     * Remove all in progress event.
     * Cached event indicates the event left out by the previous actions
     */
    private fun reconcileCachedEvent() {
        val cached = wishManager.getPendingWishlistEventFromCache()
        if (cached != null) {
            if (wishlistEventQueue.isNotEmpty()) {
                // Only a queued event for the same product id and operation that is still
                // IN_PROGRESS is reconciled against the cached event; with no match, nothing
                // happens here beyond the IN_PROGRESS cleanup below.
                wishlistEventQueue.firstOrNull { (it.productItem.id == cached.productItem.id && it.operation == cached.operation && it.wishlistEventState == WishlistEventState.IN_PROGRESS) }
                // only when a matching in-progress event is queued
                    ?.let { matched ->
                        when (cached.wishlistEventState) {
                            // The cached request already succeeded, so every queued event with the
                            // same product and operation is dropped and none of them is sent
                            // again.
                            WishlistEventState.SUCCESS -> {
                                // removes all queue events matching that product and operation
                                wishlistEventQueue.removeAll { (it.productItem == matched.productItem && it.operation == matched.operation) }
                            }

                            // A non-network failure drops every queued event for that product id,
                            // whatever its operation, so the product is never retried.
                            WishlistEventState.API_FAILURE -> {
                                // removes all queue events for the cached product id
                                removeEventsForProduct(cached.productItem.id ?: "")

                            }
                            // A network failure keeps the matched event but marks it PENDING, so
                            // the cleanup below does not remove it and it is sent again.
                            WishlistEventState.NETWORK_FAILURE -> {
                                // set state to pending for the matched event
                                wishlistEventQueue.firstOrNull {
                                    it.productItem == matched.productItem
                                            && it.operation == matched.operation
                                }?.wishlistEventState = WishlistEventState.PENDING
                            }
                            else -> {
                                // Any other cached state returns at once, which also skips the
                                // IN_PROGRESS cleanup below for this call.
                                return
                            }
                        }
                    }
            }
        }
        // drop the events still marked as in progress
        wishlistEventQueue.removeAll { it.wishlistEventState == WishlistEventState.IN_PROGRESS }
    }

    /** ------------------------------------------------------------------------------
     * Detects the error type and take action on the current event.
     */
    private fun handleEventError(isNetworkError: Boolean, statusCode: Int) {
        if (isNetworkError) {
            markCurrentEventPending()
            wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_REMOVE_NETWORK_ERROR)
        } else {
            when (statusCode) {
                // 400 and 404 mean the request cannot succeed on retry, so all events for the
                // product are dropped and the queue keeps going; other codes stop the queue with
                // the event marked PENDING for a later retry.
                404, 400 -> {
                    removeEventsForProduct(currentEvent?.productItem?.id ?: "")
                    resetCurrentWishListEvent()
                    processNextEvent()
                    return
                }
                else -> {
                    markCurrentEventPending()
                    wishListInvokeMethodTypes.postValue(WishListInvokeMethod.SHOW_ERROR)
                }
            }
        }
        // Cleared on every error path, after the event lookups above have used it.
        resetCurrentWishListEvent()
    }

    /** ------------------------------------------------------------------------------
     * Removes previous event and reset the event queue
     * in order to move to further events.
     */
    private fun onEventCompleted() {
        removeFirstEvent()
        resetCurrentWishListEvent()
        processNextEvent()
    }

    /** ------------------------------------------------------------------------------
     * Removes the first queued item
     * from the in memory queue list.
     */
    private fun removeFirstEvent() {
        if (wishlistEventQueue.isNotEmpty()) {
            wishlistEventQueue.removeFirst()
        }
    }

    /** ------------------------------------------------------------------------------
     * Picks the event at index 0 in the event queue and sends
     * the add or remove request for it. If the product to remove
     * is not in the wish list, all events for that product are dropped
     * and the next event is processed.
     */
    private fun processNextEvent() {
        // Set before checking the queue so that enqueueEvent, called during a manager callback,
        // adds to the queue instead of starting a second request.
        queueProcessing = true
        if (wishlistEventQueue.isNotEmpty()) {
            // The head event stays in the queue while its request is in flight; it is removed only
            // by onEventCompleted or by an error path.
            currentEvent = wishlistEventQueue[0]
            currentEvent?.wishlistEventState = WishlistEventState.IN_PROGRESS
            if (currentEvent?.operation == WishlistOperation.ADD) {
                wishManager.addProduct(currentEvent?.productItem ?: ProductItem(), false)
            } else {
                val wishItem = wishManager.retrieveWishItem(currentEvent?.productItem?.id ?: "")
                // A remove can only be sent when the manager knows the product's listProductId; if
                // not, every event for that product is dropped and the next one is tried, which
                // recurses once per such product.
                if (!wishItem?.listProductId.isNullOrEmpty()) {
                    wishManager.removeProduct(
                        wishItem?.listProductId ?: "",
                        WishListManagerContract.FromScreen.WISH_LIST_FRAGMENT
                    )
                } else {
                    removeEventsForProduct(currentEvent?.productItem?.id ?: "")
                    processNextEvent()
                }
            }
        } else {
            // The refresh is deferred until the queue drains so a reload cannot overwrite edits
            // still being sent.
            queueProcessing = false
            if (refreshPending) {
                forceRefresh()
                refreshPending = false
            }
        }
    }

    /** ------------------------------------------------------------------------------
     * Removes the queued events of the opposite operation
     * for the same product.
     */
    private fun removeOppositeEvents(wishlistEvent: WishlistEvent) {
        wishlistEventQueue.removeAll { event ->
            event.productItem.id == wishlistEvent.productItem.id && event.operation == WishlistOperation.swap(wishlistEvent.operation) &&
                    event.wishlistEventState != WishlistEventState.IN_PROGRESS
        }
    }

    /** ------------------------------------------------------------------------------
     * Pushes a wish-list event (add wish list/remove wish list)
     * to the in memory wish-list queue and then processes it one by one.
     */
    private fun enqueueEvent(wishlistEvent: WishlistEvent) {
        // A second identical request for a product is never queued twice; the opposite operations
        // for that product are dropped instead, so the queue keeps only the operation already
        // waiting.
        if (hasDuplicateEvent(wishlistEvent)) {
            // same event already queued, drop the opposite ones instead
            removeOppositeEvents(wishlistEvent)
        } else if (wishlistEventQueue.isNotEmpty() && queueProcessing) {
            // queue is busy, the event waits its turn
            wishlistEventQueue.add(wishlistEvent)
        } else {
            wishlistEventQueue.add(wishlistEvent)
            // Runs at once only when the queue was empty or not processing; otherwise the current
            // request's callback moves on to this event through onEventCompleted.
            processNextEvent() // process queue now
        }
    }

    /** ------------------------------------------------------------------------------
     * removes all the events set for a particular product.
     */
    private fun removeEventsForProduct(id: String) {
        wishlistEventQueue.removeAll { it.productItem.id == id }
    }

    /** ------------------------------------------------------------------------------
     * Stops the queue and puts the
     * currently processing event in the PENDING state.
     */
    private fun markCurrentEventPending() {
        // Stopping the queue here means a later onChanged or onTapToRetry must call
        // processNextEvent to resume it.
        queueProcessing = false
        // Matches by product and operation rather than by queue index, so the event is found even
        // if earlier entries were removed meanwhile.
        wishlistEventQueue.firstOrNull {
            it.productItem == currentEvent?.productItem
                    && it.operation == currentEvent?.operation
        }?.wishlistEventState = WishlistEventState.PENDING
    }

    /** ------------------------------------------------------------------------------
     * Checks whether the queue already has an event with the same product id and operation.
     */
    private fun hasDuplicateEvent(wishlistEvent: WishlistEvent): Boolean {
        return wishlistEventQueue.any {
            it.productItem.id == wishlistEvent.productItem.id && it.operation == wishlistEvent.operation
        }
    }

}
