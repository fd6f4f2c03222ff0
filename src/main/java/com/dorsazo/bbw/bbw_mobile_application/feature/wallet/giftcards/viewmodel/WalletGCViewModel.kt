/*
 * Holds the wallet's gift card list and hands it to the screen through live data events. Loading
 * first publishes what the memory cache holds, or failing that the disk cache, then fetches from
 * the service unless the stored fetch time is under an hour old. Each publish refills the shared
 * giftCardList and pairs it with the stored fetch time, so observers get the cards together with
 * their age. Every subscription is added to compositeDisposable. The other setters only post UI
 * events, such as a position for the detail screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardService
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class WalletGCViewModel(
    moduleService: GiftCardService,
    private val diskCacheContract: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract,
    private val sharedPreferencesContract: LBDSharedPreferencesContract
) : BaseViewModel() {
    private val giftCardService = moduleService

    /**
     * The single list instance that each publish refills and posts, so observers hold this same
     * object and see it change on the next publish.
     */
    private val giftCardList: ArrayList<LBAGiftCardBody> = arrayListOf()

    //LiveData
    private val giftCardsLiveData by lazy { SingleLiveData<Pair<ArrayList<LBAGiftCardBody>, Long>>() }
    private val removePullToRefreshLiveData by lazy { SingleLiveData<Void>() }
    private val openWebViewLinkLiveData by lazy { SingleLiveData<Void>() }
    private val loadGCDetailActivityLiveData by lazy { SingleLiveData<Int>() }
    private val loadAnotherGiftCardLiveData by lazy { SingleLiveData<Boolean>() }
    private val onNativeLinkCTAClickedLiveData by lazy { SingleLiveData<Void>() }

    /**
     * The Long is the stored fetch time in milliseconds, read at the moment of publishing.
     */
    val giftCards: SingleLiveData<Pair<ArrayList<LBAGiftCardBody>, Long>>
        get() = giftCardsLiveData
    val removePullToRefresh: SingleLiveData<Void>
        get() = removePullToRefreshLiveData
    val openWebViewLink: SingleLiveData<Void>
        get() = openWebViewLinkLiveData
    val loadGCDetailActivity: SingleLiveData<Int>
        get() = loadGCDetailActivityLiveData
    val loadAnotherGiftCard: SingleLiveData<Boolean>
        get() = loadAnotherGiftCardLiveData
    val onNativeLinkCTAClicked: SingleLiveData<Void>
        get() = onNativeLinkCTAClickedLiveData

    //LiveData Setter
    fun loadAnotherGiftCard(isGiftCardAvailable: Boolean) {
        loadAnotherGiftCardLiveData.postValue(isGiftCardAvailable)
    }
    fun loadGCDetailActivity(position: Int) {
        loadGCDetailActivityLiveData.postValue(position)
    }
    fun openWebViewLink() {
        openWebViewLinkLiveData.postValue(null)
    }
    fun onNativeLinkCTAClicked() {
        onNativeLinkCTAClickedLiveData.postValue(null)
    }

    /**
     * The cache path is started first so stored cards can be shown before the service answers.
     */
    fun loadGiftCards() {
        loadGiftCardsFromCache()
        fetchGiftCardUpdate(forceRefresh = false)
    }

    /**
     * A disk hit is copied into the memory cache so later loads skip the disk read.
     */
    fun loadGiftCardsFromCache() {
        val cachedInMemoryData =
            memoryCacheContract.get("GIFT_CARDS_CACHE_KEY") as Array<LBAGiftCardBody>?
        if (cachedInMemoryData != null) {
            publishGiftCards(cachedInMemoryData)
        } else {
            diskCacheContract
                .getAsync(Array<LBAGiftCardBody>::class.java, "GIFT_CARDS_CACHE_KEY")
                .subscribe(object : SingleObserver<Array<LBAGiftCardBody>> {

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(lbaGiftCardBodies: Array<LBAGiftCardBody>) {
                        memoryCacheContract.set("GIFT_CARDS_CACHE_KEY", lbaGiftCardBodies)
                        publishGiftCards(lbaGiftCardBodies)
                    }

                    // A failed or empty disk read publishes nothing and leaves giftCardList as it
                    // was.
                    override fun onError(e: Throwable) {}

                })
        }
    }
    /**
     * When called with giftCardList.toTypedArray(), the copy is made before clear(), so the same
     * cards are put back rather than lost.
     */
    private fun publishGiftCards(lbaCompoundGiftCardBodies: Array<LBAGiftCardBody>) {
        giftCardList.clear()
        giftCardList.addAll(lbaCompoundGiftCardBodies)
        val updatedTime = sharedPreferencesContract.getLongValue("GIFT_CARDS_DATE")
        giftCardsLiveData.postValue(Pair(giftCardList, updatedTime))
    }
    /**
     * A stored time of 0 means no fetch has been saved yet, so the service is always called.
     * Example: a time stored 30 minutes ago gives 1,800,000 ms, which is within 3,600,000, so the
     * kept list is republished without a call. At 61 minutes, or with forceRefresh, the service is
     * called.
     */
    fun fetchGiftCardUpdate(forceRefresh: Boolean) {
        var fromStored = false
        val updatedTime = sharedPreferencesContract.getLongValue("GIFT_CARDS_DATE")
        if (!forceRefresh && System.currentTimeMillis() - updatedTime <= 60 * 60 * 1000
            && updatedTime != 0L
        ) {
            fromStored = true
            // The removePullToRefresh event is posted on every path, whether cards come from
            // storage, a successful fetch or a failed one.
            removePullToRefreshLiveData.postValue(null)
            publishGiftCards(giftCardList.toTypedArray())
        }

        if (!fromStored) {
            giftCardService.fetchGiftCards()
                .subscribe(object : SingleObserver<Array<LBAGiftCardBody>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // The new time is saved before publishing so the posted pair carries the new
                    // time.
                    override fun onSuccess(lbaGiftCards: Array<LBAGiftCardBody>) {
                        removePullToRefreshLiveData.postValue(null)

                        sharedPreferencesContract.saveLongValue(
                            "GIFT_CARDS_DATE",
                            System.currentTimeMillis()
                        )
                        memoryCacheContract.set("GIFT_CARDS_CACHE_KEY", lbaGiftCards)
                        // Both caches are written, so a later loadGiftCardsFromCache finds these
                        // cards in memory, or on disk if the memory entry is gone.
                        diskCacheContract.set("GIFT_CARDS_CACHE_KEY", lbaGiftCards)
                        publishGiftCards(lbaGiftCards)
                    }

                    override fun onError(e: Throwable) {
                        val hashMap = HashMap<String, Any?>()
                        // Only the exception message is logged, under the gcCache key, and the
                        // report is a warning.
                        hashMap["gcCache"] = e.message
                        AppPerformanceReporter.getInstance().logEvent(
                            AppPerformanceReporter.LogLevel.WARNING,
                            "GiftCard API Failure",
                            hashMap,
                            false
                        )

                        removePullToRefreshLiveData.postValue(null)
                        // The last fetch's time is stored again, not the failure's, so the next
                        // load fetches again once that one is stale; the last known list is
                        // republished meanwhile.
                        sharedPreferencesContract.saveLongValue(
                            "GIFT_CARDS_DATE",
                            updatedTime
                        )
                        publishGiftCards(giftCardList.toTypedArray())
                    }
                })
        }
    }
}
