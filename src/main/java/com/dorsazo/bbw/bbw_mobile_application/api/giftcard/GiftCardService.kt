/*
 * Declares the gift card operations available to callers: adding, listing, balance lookup,
 * removal, cache eviction and error extraction. Each network operation returns an RxJava Single.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.giftcard

import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import io.reactivex.Single
import retrofit2.Response

interface GiftCardService {
  fun addGiftCardRequest(request: LBAGiftCardBody): Single<LBAGiftCardBody>

  fun evictFetchGiftCards()

  fun fetchGiftCardBalances(savedGiftCards: Array<LBAGiftCardBody?>): Single<Array<LBAGiftCardBody>>

  fun fetchGiftCards(): Single<Array<LBAGiftCardBody>>

  fun removeGiftCard(cardNumber: String?): Single<Response<Void>>

  fun getErrorFromThrowable(e: Throwable?): ApiError?
}
