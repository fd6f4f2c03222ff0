/*
 * Checks a gift card number and PIN, sends them to the gift card service and reports the result to
 * the UI through LiveData fields. requestAddGiftCard validates first, posts loading true, builds
 * the request body and subscribes. On success it clears loading, appends the returned card to the
 * memory and disk caches under one key and posts the entered number. On failure it clears loading
 * and posts either a connection signal or an alert.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardService
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringResolver
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable
import com.google.common.base.Strings
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.net.ConnectException

class EnterGiftCardViewModel(
    private val giftCardService: GiftCardService,
    private val diskCache: LBDDiskCacheContract,
    private val memoryCache: LBDCacheContract,
    private val analyticsTracker: AnalyticsTracker? = null,
    private val stringResolver: StringResolver
) : BaseViewModel() {

    val giftCardDataObservable: GiftCardDataObservable by lazy {
        GiftCardDataObservable(stringResolver)
    }
    val loading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val connectionError: MutableLiveData<Void> by lazy {
        MutableLiveData<Void>()
    }
    val showAlert: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Posts the number the user typed, not the number in the server response.
     */
    val showAddedCard: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * A body that is null, or has an empty card number or PIN, leaves both caches unchanged.
     */
    private fun cacheGiftCard(giftCardBody: LBAGiftCardBody?) {
        if (giftCardBody != null && !Strings.isNullOrEmpty(giftCardBody.cardNumber) && !Strings.isNullOrEmpty(giftCardBody.pinNumber)) {
            // Reads the current cached array and rebuilds it with the new card appended, so
            // earlier cards are kept. If memory holds nothing yet, the disk list is used, and only
            // if both are empty does the list start empty.
            val giftCardBodyArrayCopy = memoryCache.get(KEY) as Array<LBAGiftCardBody>?
                ?: diskCache.get(KEY) as Array<LBAGiftCardBody>? ?: arrayOf()
            giftCardBody.lastUpdatedDate = System.currentTimeMillis()
            val cacheList = ArrayList(giftCardBodyArrayCopy.asList())
            cacheList.add(giftCardBody)
            val cacheArray = cacheList.toTypedArray()
            // Both caches get the same array, so after each add they hold the same list. No
            // existing entry is checked, so adding the same card twice stores it twice.
            memoryCache.set(KEY, cacheArray)
            diskCache.set(KEY, cacheArray)
        }
    }

    fun requestAddGiftCard(cardNumber: String, pinNumber: String) {
        // Stops before loading is posted, so a field error never shows the loading state.
        if (!giftCardDataObservable.checkNoFieldErrors(cardNumber, pinNumber)) return

        // postValue is used here and in the callbacks, so values reach observers on the main
        // thread whichever thread runs the callback.
        loading.postValue(true)

        // analytics
        analyticsTracker?.trackCustomEvent("Add to Wallet Selected")

        //send request
        val body = LBAGiftCardBody()
        // Every request uses this card type and currency; only the number and PIN come from the
        // caller.
        body.cardType = "giftcard"
        body.currency = "USD"
        body.cardNumber = cardNumber
        body.pinNumber = pinNumber

        giftCardService.addGiftCardRequest(body).subscribe(object : SingleObserver<LBAGiftCardBody> {
            override fun onSubscribe(d: Disposable) {
                // Adding the subscription to the shared compositeDisposable lets BaseViewModel
                // dispose of the pending request.
                compositeDisposable.add(d)
            }

            override fun onSuccess(giftCardBody: LBAGiftCardBody) {
                loading.postValue(false)
                cacheGiftCard(giftCardBody)
                showAddedCard.postValue(cardNumber)
            }

            override fun onError(e: Throwable) {
                loading.postValue(false)
                // A ConnectException posts null as a plain signal with no message.
                when (e) {
                    is ConnectException -> connectionError.postValue(null)
                    is HttpException -> {
                        when (e.code()) {
                            // Only a 409 carries a server message; if the error body cannot be
                            // read, error is null and the alert gets null as well.
                            409 -> {
                                val error: ApiError? = giftCardService.getErrorFromThrowable(e)
                                showAlert.postValue(error?.message)
                            }
                            else -> {
                                showAlert.postValue(null)
                            }
                        }
                    }
                    else -> {
                        // Any other failure posts a null alert.
                        showAlert.postValue(null)
                    }
                }
            }
        })
    }

    companion object {
        private const val KEY = "GIFT_CARDS_CACHE_KEY"
    }

}
