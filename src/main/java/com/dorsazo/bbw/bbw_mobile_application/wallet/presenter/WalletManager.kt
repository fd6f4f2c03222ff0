/*
 * Builds the wallet list of offer entries and module deals and hands it to registered
 * WalletListeners, mirroring progress in a LiveData status. It reads cached copies from an
 * in-memory LRU cache and a disk cache, and on refresh fetches fresh ones through ModuleService.
 * retrieveWalletData reads the caches first and starts refreshWalletData when nothing is cached or
 * the stored fetch date is over an hour old; retrieveOfferRewardsData only reads the caches. Every
 * path zips its sources into buildWalletData, which filters and sorts offers, writes both caches
 * back and fires analytics for newly earned or redeemed offers. Shared preferences hold the last
 * success and failure times, which decide what each listener is sent and whether its data is
 * marked dirty.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.api.module.ModuleService
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * The flags and results below are plain fields with no locking, and the callbacks set
 * walletStatus.value, which LiveData only accepts on the main thread, so calls and their results
 * must arrive on that thread.
 */
class WalletManager(
        private val diskCache: LBDDiskCacheContract,
        private val lruCache: LBDCacheContract,
        private val sharedPref: LBDSharedPreferencesContract,
        private val moduleService: ModuleService
) : WalletManagerContract {

    /**
     * Set while a retrieveWalletData cycle runs, from the cache read through any refresh it
     * starts; a refresh clears it when it ends, whether it succeeds or fails.
     */
    private var walletRetrieving = false
    /**
     * Stops a second refreshWalletData call from starting another fetch while one is in flight;
     * that call's listener is still registered.
     */
    private var refreshing = false
    /**
     * Last list built by any path; listeners are handed this same list, not a copy.
     */
    private var walletData: ArrayList<RewardsOrOfferWrapper>? = null

    /**
     * True when the latest offers fetch failed with error code 404, which is treated as an empty
     * wallet rather than a failure.
     */
    private var offersNotFound: Boolean = false

    /**
     * Set only by the offers fetch; module fetch failures never set it. Cleared at the start of
     * each refresh and after notifyDialogError reports it.
     */
    private var lastError: ApiError? = null

    private val disposables = CompositeDisposable()

    /**
     * Each listener maps to the data date it was last given, or null if it has not received data
     * yet. The map is synchronized, and deliveries iterate over a copy of it, so listeners can be
     * added or removed while a delivery is running.
     */
    private val listeners: MutableMap<WalletListener, Long?>? = Collections.synchronizedMap(HashMap<WalletListener, Long?>())

    private val walletStatus: MutableLiveData<OfferCallStatus> = MutableLiveData()

    /**
     * Starts as NotLoaded so observers see a state before any retrieval begins.
     */
    init {
        walletStatus.value = OfferCallStatus.NotLoaded
    }

    override fun getWalletStatus(): LiveData<OfferCallStatus> {
        return walletStatus
    }

    /**
     * Adding an already registered listener does nothing, so its last delivered date is kept and
     * it is not sent the same data again.
     */
    override fun addListener(listListener: WalletListener) {
        if (listeners?.containsKey(listListener) == false) {
            listeners.put(listListener, null)
        }
    }

    override fun removeListener(listListener: WalletListener) {
        listeners?.remove(listListener)
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable able to take new subscriptions, so
     * later retrieve or refresh calls still subscribe normally.
     */
    override fun destroy() {
        listeners?.clear()
        disposables.clear()
    }

    /**
     * isFromError picks the fallback when a fetch fails: true gives an empty array, false falls
     * back to the cached copy. For example, a failed offers call with isFromError false still
     * builds the wallet from cached offers; with true it builds it from none.
     */
    override fun refreshWalletData(isFromError: Boolean, listListener: WalletListener?) {

        listListener?.let {
            addListener(it)
        }

        if (refreshing) {
            return
        }

        refreshing = true
        this.walletStatus.value = OfferCallStatus.ServiceLoading
        // Clear last error so that dialog can show again if needed.
        offersNotFound = false
        lastError = null

        // The LRU half of this read happens now, because getLruOffers passes the value to
        // Single.just at once, so it sees the offers cached before buildWalletData overwrites
        // them.
        val offersCacheObservable = loadOffers()

        val offersFetchObservable = moduleService.getOfferDetails(true)
                .onErrorResumeNext { error ->
                    val derivedError = moduleService.getErrorFromThrowable(error)
                    lastError = derivedError
                    // Only a 404 counts as not found; any other error, or one
                    // getErrorFromThrowable maps to null, leaves offersNotFound false.
                    offersNotFound = derivedError != null && derivedError.errorCode == 404
                    if (isFromError) Single.just(emptyArray<LBAAssociatedOffer>()) else offersCacheObservable
                }

        // Module failures set no error state, so failed modules with working offers still count as
        // a success.
        val modulesFetchObservable = moduleService.getModules(true, "wallet")
                .onErrorResumeNext { error: Throwable ->
                    if (isFromError) Single.just(emptyArray<LBAModuleItem>())
                    else loadModules()
                }

        // On a cache failure, fall back to no offers.
        val offers: Single<Array<LBAAssociatedOffer>> = offersCacheObservable
                .onErrorResumeNext { Single.just(emptyArray<LBAAssociatedOffer>()) }

        // newOffers is the fetched list or its fallback, and cachedOffers is the earlier cache,
        // which buildWalletData compares against it to find newly earned or redeemed offers.
        val walletObservable: Single<ArrayList<RewardsOrOfferWrapper>> =
                Single.zip(modulesFetchObservable,
                        offersFetchObservable,
                        offers) {
                    modules: Array<LBAModuleItem>,
                    newOffers: Array<LBAAssociatedOffer>,
                    cachedOffers: Array<LBAAssociatedOffer>
                    ->
                    buildWalletData(newOffers, modules, cachedOffers)
                }

        walletObservable.subscribe(
                object : SingleObserver<ArrayList<RewardsOrOfferWrapper>> {

                    private var subscription: Disposable? = null

                    override fun onSubscribe(disposable: Disposable) {
                        subscription = disposable
                        // Held in the composite so destroy can cancel a fetch still in flight.
                        disposables.add(disposable)

                    }

                    override fun onSuccess(walletResults: ArrayList<RewardsOrOfferWrapper>) {
                        walletData = walletResults
                        refreshing = false
                        val now = System.currentTimeMillis()
                        // The success date is saved when the fetch worked or returned 404, and
                        // skipped only for other offer errors, so cached data served after such an
                        // error keeps its old date.
                        if (lastError != null && !offersNotFound) {
                            // Do not save as last fetch time.
                        } else {
                            sharedPref.saveLongValue("WALLET_OFFERS_DOC_DATE", now)
                        }
                        walletRetrieving = false
                        // Order matters: listeners get the data before the block below saves the
                        // failure date. So on a network error with cached offers, dataDirty
                        // reflects only earlier failures, each listener's date becomes now
                        // although no success date was saved, and walletStatus moves from
                        // DataLoaded to Error.
                        if (walletData != null && walletData!!.size > 0) {
                            walletStatus.value = OfferCallStatus.DataLoaded
                            deliverToListeners(now)
                        } else if (!offersNotFound){
                            // Only mark store if not an empty response
                            sharedPref.saveLongValue("WALLET_OFFERS_DOC_FAILURE_DATE", now)
                            // An empty list without a 404 is treated as a failure: nothing is
                            // delivered and every listener gets retrievalError.
                            walletStatus.value = OfferCallStatus.Error
                            notifyRetrievalError()
                        } else {
                            // On offers 404, we should show empty wallet.
                            walletStatus.value = OfferCallStatus.DataLoaded
                            // A 404 delivers the empty list as loaded data.
                            deliverToListeners(now)
                        }
                        // Runs after the branches above, so it can override DataLoaded and adds a
                        // dialog error on top of any retrievalError already sent.
                        if (lastError != null && !offersNotFound) {
                            // Only mark it as error on network issues.
                            sharedPref.saveLongValue("WALLET_OFFERS_DOC_FAILURE_DATE", now)
                            walletStatus.value = OfferCallStatus.Error
                            notifyDialogError()
                        }
                        // Disposing after a terminal event only releases the entry from the
                        // composite.
                        disposeSubscription(subscription)
                    }

                    // Reached only when a fallback or buildWalletData fails, since both fetch
                    // errors are already replaced above.
                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                        val now = System.currentTimeMillis()
                        sharedPref.saveLongValue("WALLET_OFFERS_DOC_FAILURE_DATE", now)
                        walletStatus.value = OfferCallStatus.Error
                        refreshing = false
                        walletRetrieving = false
                        notifyRetrievalError()
                        // A 404 never raises a dialog; any other recorded error is also sent to
                        // one dialog listener.
                        if (lastError != null && lastError!!.errorCode != 404) {
                            notifyDialogError()
                        }
                        disposeSubscription(subscription)
                    }

                })
    }

    /**
     * Cache-only read: it changes neither walletStatus nor the in-flight flags, and a cache error
     * is only logged, so listeners hear nothing on failure.
     */
    override fun retrieveOfferRewardsData(listListener: WalletListener) {
        addListener(listListener)
        // The cached offers are passed as both new and earlier offers, so trackOfferEvents
        // compares identical arrays and the caches are rewritten with the same content.
        val walletObservable: Single<ArrayList<RewardsOrOfferWrapper>> =
                Single.zip(loadModules(),
                        loadOffers()) {
                    modules: Array<LBAModuleItem>,
                    cachedOffers: Array<LBAAssociatedOffer>
                    ->
                    buildWalletData(cachedOffers, modules, cachedOffers)
                }

        walletObservable.subscribe(
                object : SingleObserver<ArrayList<RewardsOrOfferWrapper>> {

                    private var subscription: Disposable? = null

                    override fun onSubscribe(disposable: Disposable) {
                        subscription = disposable
                        disposables.add(disposable)
                    }

                    override fun onSuccess(offersResults: ArrayList<RewardsOrOfferWrapper>) {
                        walletData = offersResults
                        // Uses the stored success date, so listeners already sent data of that
                        // date or newer get nothing.
                        val preferenceDate = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
                        deliverToListeners(preferenceDate)
                        disposeSubscription(subscription)
                    }

                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                        disposeSubscription(subscription)
                    }

                })
    }

    override fun retrieveWalletData(listListener: WalletListener) {
        addListener(listListener)

        // Repeated calls while a cache read, or the refresh that it starts, is running only
        // register their listener.
        if (walletRetrieving) {
            return
        }

        // Cleared only in the fresh-cache branch below or by the refresh it starts.
        walletRetrieving = true
        val walletObservable: Single<ArrayList<RewardsOrOfferWrapper>> =
                Single.zip(loadModules(),
                        loadOffers()) {
                    modules: Array<LBAModuleItem>,
                    cachedOffers: Array<LBAAssociatedOffer>
                    ->
                    buildWalletData(cachedOffers, modules, cachedOffers)
                }

        walletObservable.subscribe(
                object : SingleObserver<ArrayList<RewardsOrOfferWrapper>> {

                    private var subscription: Disposable? = null

                    override fun onSubscribe(disposable: Disposable) {
                        subscription = disposable
                        disposables.add(disposable)
                    }

                    override fun onSuccess(walletResults: ArrayList<RewardsOrOfferWrapper>) {
                        walletData = walletResults
                        val preferenceDate = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
                        val now = System.currentTimeMillis()
                        // Refresh when nothing is cached or the data is older than an hour.
                        if (walletResults.isEmpty() || now - preferenceDate > 3600000L) {
                            // walletData was just set, so this passes isFromError false and a
                            // failed fetch falls back to the cache. Example: data saved 90 minutes
                            // ago is over 3600000 ms old, so a refresh starts; if one is already
                            // running this returns at once and the flag clears when that one ends.
                            refreshWalletData(walletData == null, null)
                        } else {
                            walletRetrieving = false
                            walletStatus.value = OfferCallStatus.DataLoaded
                            // Listeners already holding data of the stored date are skipped.
                            deliverToListeners(preferenceDate)
                        }
                        disposeSubscription(subscription)
                    }

                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                        // A failed cache read starts a refresh that falls back to empty arrays
                        // instead of the caches.
                        refreshWalletData(true, null)
                        disposeSubscription(subscription)
                    }

                })
    }

    /**
     * The LRU copy wins unless it is empty. Example: an empty LRU entry and three modules on disk
     * yield the three disk modules; a failing disk read becomes an empty array instead of an
     * error.
     */
    private fun loadModules(): Single<Array<LBAModuleItem>> {
        // Load data from lru cache.
        val lruModuleObservable = getLruModules()

        // Load data from disk caches.
        val diskModuleObservable = diskCache.getAsync(Array<LBAModuleItem>::class.java, "WALLET_MODULES_KEY")
                .onErrorResumeNext { error -> Single.just(emptyArray<LBAModuleItem>()) }

        return Single.zip(
                lruModuleObservable,
                diskModuleObservable,
                BiFunction {
                    lruModules: Array<LBAModuleItem>,
                    diskModules: Array<LBAModuleItem> ->
                    if (lruModules.isEmpty()) diskModules else lruModules
                })
    }

    /**
     * Reads the LRU cache when called, not when subscribed; a missing entry becomes an empty
     * array.
     */
    private fun getLruModules(): Single<Array<LBAModuleItem>> {
        val lruModules = lruCache.get("WALLET_MODULES_KEY") as Array<LBAModuleItem>?
        return if (lruModules == null) Single.just(emptyArray<LBAModuleItem>())
        else Single.just(lruModules)
    }

    /**
     * Same LRU-then-disk rule as loadModules, under the offers key.
     */
    private fun loadOffers(): Single<Array<LBAAssociatedOffer>> {
        // Load data from lru cache.
        val lruOfferObservable = getLruOffers()

        // Load data from disk caches.
        val diskOfferObservable = diskCache.getAsync(Array<LBAAssociatedOffer>::class.java, "OFFERS_CACHE_KEY")
                .onErrorResumeNext { error -> Single.just(emptyArray<LBAAssociatedOffer>()) }

        // Combine offer data points.
        return Single.zip(
                lruOfferObservable,
                diskOfferObservable,
                BiFunction {
                    lruOffers: Array<LBAAssociatedOffer>, diskOffers: Array<LBAAssociatedOffer> ->
                    if (lruOffers.isEmpty()) diskOffers else lruOffers
                })
    }

    /**
     * Like getLruModules, this reads at call time.
     */
    private fun getLruOffers(): Single<Array<LBAAssociatedOffer>> {
        val lruOffers: Array<LBAAssociatedOffer>? = lruCache.get("OFFERS_CACHE_KEY") as Array<LBAAssociatedOffer>?
        return if (lruOffers == null) Single.just(emptyArray<LBAAssociatedOffer>())
        else Single.just(lruOffers)
    }

    /**
     * Returns offers first, sorted by RewardsOrOfferWrapper's own ordering, then modules as deals
     * in their given order. Expired offers, and ones redeemed in store or online, are left out of
     * the list but still cached, and both caches are overwritten every time, even with empty
     * arrays. Example: three offers with one store-redeemed, plus two modules, gives two sorted
     * offer entries then two deal entries.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildWalletData(
            lbaAssociatedOffers: Array<LBAAssociatedOffer>,
            modules: Array<LBAModuleItem>,
            lbaCachedOffers: Array<LBAAssociatedOffer>
    ): ArrayList<RewardsOrOfferWrapper> {

        // combine data and return
        val combined: ArrayList<RewardsOrOfferWrapper> = arrayListOf()

        // add payload parts
        if (lbaAssociatedOffers.isNotEmpty()) {

            // Tracking runs on the io scheduler and is not added to disposables, so destroy does
            // not stop it; its errors are only logged.
            Completable.fromAction {
                trackOfferEvents(lbaAssociatedOffers, lbaCachedOffers)
            }.subscribeOn(Schedulers.io()).subscribe({}, { e -> AppPerformanceReporter.getInstance().logException(e) })

            lbaAssociatedOffers.forEach { lbaAssociatedOffer ->
                if (!lbaAssociatedOffer.storeRedeemed && !lbaAssociatedOffer.onlineRedeemed && !OfferUtils.isExpired(lbaAssociatedOffer)) {
                    combined.add(RewardsOrOfferWrapper().apply {
                        this.associatedOffer = lbaAssociatedOffer
                        this.isOffer = true
                    })
                }
            }
            combined.sort()
        }

        // Cache offers to memory.
        lruCache.set("OFFERS_CACHE_KEY", lbaAssociatedOffers)
        // Cache offers to disk.
        diskCache.set("OFFERS_CACHE_KEY", lbaAssociatedOffers)

        if (modules.isNotEmpty()) {
            // Module is on modules call.
            modules.forEach { module ->
                combined.add(RewardsOrOfferWrapper().apply {
                    this.moduleItem = module
                    this.isDeal = true
                })
            }
        }

        // Cache modules to both memory and disk
        lruCache.set("WALLET_MODULES_KEY", modules)
        // Also put in disk cache.
        diskCache.set("WALLET_MODULES_KEY", modules)

        return combined
    }

    /**
     * An offer counts as earned when it is in the new list but not in the cache. It counts as
     * redeemed when it is newly earned and already redeemed, or when it matches a cached offer by
     * == and its redeemed flags differ. Example: cached [A unredeemed], new [A store-redeemed, B],
     * with A matching its cached copy and neither expired, gives Earned for B and Redeemed for A.
     */
    private fun trackOfferEvents(lbaAssociatedOffers: Array<LBAAssociatedOffer>, lbaCachedOffers: Array<LBAAssociatedOffer>) {

        // Being a set, duplicates in the new list are tracked once.
        val updatedOffers = HashSet(lbaAssociatedOffers.asList())
        val redeemedOffers = HashSet<LBAAssociatedOffer>()

        if (lbaAssociatedOffers.isNotEmpty()) {

            lbaCachedOffers.forEach { offerCache ->
                updatedOffers.forEach { offerMasterList->
                    with(offerMasterList) {
                        if (!OfferUtils.isExpired(offerMasterList) && offerCache == this) {
                            if (onlineRedeemed || storeRedeemed) {
                                if (offerCache.onlineRedeemed != onlineRedeemed || offerCache.storeRedeemed != storeRedeemed)
                                    redeemedOffers.add(this)
                            }
                        }
                    }
                }
            }

            // What remains are offers absent from the cache, the ones treated as newly earned.
            updatedOffers.removeAll(lbaCachedOffers.toList())
        }

        val _analyticsTracker = BBWApplication.getApplication().analyticsTracker
        if (updatedOffers.isNotEmpty()) {

            updatedOffers.forEach {
                if (!OfferUtils.isExpired(it)) {
                    trackOfferEvent(it, _analyticsTracker, "Reward/Offer Earned")

                    if (it.storeRedeemed || it.onlineRedeemed) {
                        redeemedOffers.add(it)
                    }
                }
            }
        }

        // A set, so each offer is reported redeemed at most once per call, even if found by both
        // checks.
        if (redeemedOffers.isNotEmpty()) {
            redeemedOffers.forEach {
                trackOfferEvent(it, _analyticsTracker, "Reward/Offer Redeemed")
            }
        }
    }

    /**
     * Dates are multiplied by 1000 before formatting, treating them as seconds; an expiry for a
     * channel the offer type excludes is reported as N/A. Nothing is sent when the tracker is
     * null.
     */
    private fun trackOfferEvent(it: LBAAssociatedOffer, _analyticsTracker: AnalyticsTracker?, name: String) {
        val type = OfferUtils.getOfferType(it)

        var inStoreExpiry: String
        var onlineExpiry: String

        inStoreExpiry = if (type == OfferUtils.OfferType.Online) "N/A" else DateUtils.formatToMmDdYyyy(it.storeExpirationDate * 1000)
        onlineExpiry = if (type == OfferUtils.OfferType.InStore) "N/A" else DateUtils.formatToMmDdYyyy(it.storeExpirationDate * 1000)

        with(AnalyticsAttributeSet()) {
            add("Is Reward ?", it.loyaltyRelatedOffer.toString())
            add("Title", it.offerType ?: "null")
            add("Earned Date", DateUtils.formatToMmDdYyyy(OfferUtils.getOfferEarnedDate(it) * 1000))
            add("Store expiration Date", inStoreExpiry)
            add("Online Expiration Date", onlineExpiry)
            _analyticsTracker?.trackCustomEvent(name, this)
        }
    }

    /**
     * A listener is sent data only if it has had none or its last date is older than
     * preferenceDate. Example: a listener last given 1000 is skipped for 1000 and served for 2000.
     * dataDirty is true when the last failure date is newer than the last success date.
     */
    private fun deliverToListeners(preferenceDate: Long) {
        val offersFailureDate = sharedPref.getLongValue("WALLET_OFFERS_DOC_FAILURE_DATE")
        val offersDataDate = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
        // The copy lets listener callbacks run without holding the map's lock.
        val snapshot = listeners?.let { synchronized(it) { HashMap(it) } }
        snapshot?.entries?.forEach { item: MutableMap.MutableEntry<WalletListener, Long?> ->
            val listener = item.key
            val updateDate = item.value
            if (updateDate == null || preferenceDate > updateDate) {

                listener.deliverWalletData(
                        walletData,
                        lastError != null,
                        offersFailureDate > offersDataDate)

                // The date is recorded only if the listener is still registered, so one removed
                // during its own callback is not added back.
                listeners?.let { synchronized(it) { if (it.containsKey(listener)) it[listener] = preferenceDate } }
            }
        }

    }

    /**
     * Every registered listener gets the error, including one that later also gets the dialog
     * error.
     */
    private fun notifyRetrievalError() {
        listeners?.let { synchronized(it) { HashMap(it) } }?.forEach { item ->
            item.key.retrievalError(lastError)
        }
    }

    /**
     * The first match follows HashMap iteration order, not registration order. Clearing lastError
     * afterwards means later deliveries pass isOnBoardingRequired false until the next offers
     * error.
     */
    private fun notifyDialogError() {
        // Only the first listener that shows dialogs gets the error.
        listeners?.let { synchronized(it) { it.keys.firstOrNull { listener -> listener.isDialogRequired() } } }?.retrievalError(lastError)
        lastError = null
    }

    /**
     * Removing the entry keeps the composite from piling up finished subscriptions.
     */
    private fun disposeSubscription(subscription: Disposable?) {
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
            disposables.remove(subscription)
        }
    }

    /**
     * deliverWalletData receives the shared list, whether an offers error is recorded, and whether
     * the last failure is newer than the last success; isDialogRequired decides which listener may
     * receive the dialog error.
     */
    interface WalletListener {
        fun retrievalError(error: ApiError?)
        fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean)
        fun isDialogRequired(): Boolean
    }

}
