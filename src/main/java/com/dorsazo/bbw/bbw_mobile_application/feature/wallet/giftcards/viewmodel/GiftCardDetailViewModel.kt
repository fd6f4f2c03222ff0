/*
 * Holds the state for a gift card detail screen. On creation it reads the app config, first from
 * the memory cache and otherwise from the disk cache, then loads the cached gift card array the
 * same way and posts the label config and the card list to observers. Deleting a card calls the
 * gift card service; on success it writes the shortened array back to both caches under one key
 * and signals a refresh. Screen outputs are lazily created live data fields exposed through
 * read-only getters. The PIN check compares the current time with a timestamp read from the memory
 * cache.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardService
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import java.net.ConnectException
import java.util.Collections
import retrofit2.Response

class GiftCardDetailViewModel(
    private val giftCardService: GiftCardService,
    private val diskCache: LBDDiskCacheContract,
    private val memoryCache: LBDCacheContract
) :
    BaseViewModel() {
    /**
     * Each holder creates its live data only on first access through the matching getter below.
     */
    private val showBBWLabelConfigDataLive: Lazy<SingleLiveData<BBWLabelConfig>> =
        lazy { SingleLiveData<BBWLabelConfig>() }
    private val loadingLive: Lazy<SingleLiveData<Boolean>> =
        lazy { SingleLiveData<Boolean>() }
    private val refreshGCFragmentLive: Lazy<SingleLiveData<Void>> =
        lazy { SingleLiveData<Void>() }
    private val showErrorMessageLive: Lazy<SingleLiveData<Boolean>> =
        lazy { SingleLiveData<Boolean>() }
    private val showGiftCardsLive: Lazy<SingleLiveData<ArrayList<LBAGiftCardBody>>> =
        lazy { SingleLiveData<ArrayList<LBAGiftCardBody>>() }
    private val giftCardRemoveEventLive: Lazy<SingleLiveData<LBAGiftCardBody>> =
        lazy { SingleLiveData<LBAGiftCardBody>() }
    private val requestToShowPinLive: Lazy<SingleLiveData<Void>> =
        lazy { SingleLiveData<Void>() }
    /**
     * Backs the list posted to observers. The same instance is cleared and refilled on every load,
     * so no new list is created.
     */
    private val giftCardListHolder: Lazy<ArrayList<LBAGiftCardBody>> =
        lazy { arrayListOf<LBAGiftCardBody>() }

    var isShowPinButtonVisible: Boolean = false

    init {
        // Gift cards are loaded only after the config is found, so if the config cannot be read,
        // no card list is posted.
        loadAppConfig()
    }

    val showBBWLabelConfigData: SingleLiveData<BBWLabelConfig> get() = showBBWLabelConfigDataLive.value
    val loading: SingleLiveData<Boolean> get() = loadingLive.value
    val refreshGCFragment: SingleLiveData<Void> get() = refreshGCFragmentLive.value
    val showErrorMessage: SingleLiveData<Boolean> get() = showErrorMessageLive.value
    val showGiftCards: SingleLiveData<ArrayList<LBAGiftCardBody>> get() = showGiftCardsLive.value
    val giftCardRemoveEvent: SingleLiveData<LBAGiftCardBody> get() = giftCardRemoveEventLive.value
    val requestToShowPin: SingleLiveData<Void> get() = requestToShowPinLive.value

    private val giftCardList: ArrayList<LBAGiftCardBody> get() = giftCardListHolder.value
    /**
     * If no timestamp is cached this is 0, which puts the difference in the PIN check far above
     * one hour.
     */
    private val unmaskedTimeMillis: Long get() = memoryCache.get<Long>("TRACKING_UNMASKED_TIME") ?: 0L

    private fun handleDeleteResponse(
        bodys: Array<LBAGiftCardBody>,
        body: LBAGiftCardBody,
        response: Response<*>
    ) {
        loading.postValue(false)
        // Only 200 and 204 count as success. Any other status posts false, the same value a
        // non-connection exception produces.
        when (response.code()) {
            200, 204 -> {
                val bodyList = bodys.toMutableList()
                // This removes the first element equal to the deleted card. The shortened copy
                // then replaces the array in both caches, so later reads skip the card.
                bodyList.remove(body)
                memoryCache.set("GIFT_CARDS_CACHE_KEY", bodyList.toTypedArray())
                diskCache.set("GIFT_CARDS_CACHE_KEY", bodyList.toTypedArray())
                refreshGCFragment.postValue(null)
            }
            else -> {
                showErrorMessage.postValue(false)
            }
        }
    }

    private fun handleDeleteError(e1: Throwable?) {
        loading.postValue(false)
        // True only for a connection failure, which lets the screen pick between two messages.
        showErrorMessage.postValue(e1 is ConnectException)
    }

    /**
     * Used for the disk read of gift cards, so a failed read leaves the list unposted with no
     * report.
     */
    private fun ignoreError(e1: Throwable?) {
        // no op
    }

    private fun loadGiftCardsFromCache() {
        val bodys = memoryCache.get<Array<LBAGiftCardBody>>("GIFT_CARDS_CACHE_KEY")
        // Memory hit posts at once. A miss reads the disk cache, and onGiftCardsLoaded copies the
        // result back into memory.
        if (bodys != null) setGiftCards(bodys) else compositeDisposable.add(
            diskCache.getAsync(
                Array<LBAGiftCardBody>::class.java, "GIFT_CARDS_CACHE_KEY"
            ).subscribe(this::onGiftCardsLoaded, this::ignoreError)
        )
    }

    private fun onGiftCardsLoaded(bodys: Array<LBAGiftCardBody>) {
        memoryCache.set("GIFT_CARDS_CACHE_KEY", bodys)
        setGiftCards(bodys)
    }

    private fun loadAppConfig() {
        val response = memoryCache.get<BBWAppConfigResponse>("app_config.json")
        if (response != null) {
            showBBWLabelConfigData.postValue(response.appLabelConfig)
            // The label config is posted before the card load starts.
            loadGiftCardsFromCache()
        } else {
            // A disk failure here is only logged, so neither labels nor cards are posted.
            compositeDisposable.add(
                diskCache.getAsync(
                    BBWAppConfigResponse::class.java,
                    "app_config.json",
                    "app_config.json"
                ).subscribe(this::onAppConfigLoaded, this::reportAppConfigError)
            )
        }
    }

    private fun onAppConfigLoaded(response: BBWAppConfigResponse) {
        showBBWLabelConfigData.postValue(
            response.appLabelConfig
        )
        loadGiftCardsFromCache()
    }

    private fun reportAppConfigError(e1: Throwable) {
        AppPerformanceReporter.getInstance().logException(e1)
    }


    private fun setGiftCards(lbaGiftCards: Array<LBAGiftCardBody>) {
        giftCardList.clear()
        Collections.addAll<LBAGiftCardBody>(giftCardList, *lbaGiftCards)
        val size = giftCardList.size
        // Observers receive the shared list itself, so a later setGiftCards call changes the
        // contents they hold.
        showGiftCards.postValue(giftCardList)
    }

    fun deleteGiftCard(giftCard: LBAGiftCardBody?) {
        // Loading is shown before validation, so every path below must post false again.
        loading.postValue(true)
        val bodys = memoryCache.get<Array<LBAGiftCardBody>>("GIFT_CARDS_CACHE_KEY")
        // Deletion needs a card and a non-empty cached array, because success rebuilds the cache
        // from that array.
        if (giftCard != null && bodys != null && bodys.isNotEmpty()) compositeDisposable.add(
            giftCardService.removeGiftCard(giftCard.cardNumber).subscribe(
                { this.handleDeleteResponse(bodys, giftCard, it) },
                this::handleDeleteError
            )
        ) else loading.postValue(false)
    }

    // The PIN counts as unmasked for one hour after it was last revealed
    fun isRequiredToUnMaskedPin(): Boolean {
        val nowTime: Long = System.currentTimeMillis()
        val differenceMillis: Long = nowTime - unmaskedTimeMillis
        // For example, a reveal 30 minutes ago gives 1,800,000, which is at most 3,600,000, so the
        // result is true and the show-PIN button is hidden. With no timestamp stored, the result
        // is false and the button is shown.
        val result = differenceMillis <= 3600000L
        isShowPinButtonVisible = !result
        return result
    }

    /**
     * Only posts the card for observers. The service call happens in deleteGiftCard.
     */
    fun removeGiftCard(giftCard: LBAGiftCardBody) {
        giftCardRemoveEvent.postValue(giftCard)
    }

    fun requestToShowPin() {
        requestToShowPin.postValue(null)
    }
}
