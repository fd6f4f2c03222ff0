/*
 * Implements the gift card operations by copying card fields into request bodies, adding the
 * session's brand and email, and posting them through a Retrofit interface built once in init.
 * Each public method builds a fresh body per call and returns the Retrofit Single as is. Nothing
 * is sent until a caller subscribes. evictFetchGiftCards works apart from the requests and only
 * drops two cached responses, by key, from NetworkCacheManager.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.giftcard

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.GiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardRequestBody
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardUpdate
import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentLBRequestBody
import com.alvenia.libs.network.NetworkCacheManager
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class GiftCardServiceImpl private constructor(
        frameworkFactory: RetrofitFactory,
        private val sessionManager: SessionManagerContract
) : ParentServiceImpl(), GiftCardService {
  /**
   * Assigned once in init from the factory's Retrofit instance and used as the only client for all
   * four endpoints.
   */
  private val apiService: GiftCardAPIService

  /**
   * Retrofit endpoint definitions. Every call is a POST with a request body, resolved against the
   * factory's base URL.
   */
  private interface GiftCardAPIService {
    @POST("payments/v2/giftcard")
    fun fetchGiftCards2(@Body parentLBRequestBody: ParentLBRequestBody?): Single<Array<LBAGiftCardBody>>

    @POST("payments/v2/giftcard/add")
    fun addGiftCard(@Body giftCardRequest: LBAGiftCardRequestBody?): Single<LBAGiftCardBody>

    @POST("payments/v2/giftcard/remove")
    fun removeGiftCard2(@Body giftCardRequest: GiftCardBody?): Single<Response<Void>>

    @POST("payments/v2/giftcard/balances")
    fun fetchBalances(@Body body: Array<LBAGiftCardRequestBody?>?): Single<Array<LBAGiftCardBody>>
  }

  /**
   * The constructor is private; instances are created through [newInstance].
   */
  init {
    apiService = frameworkFactory.retrofit.create(GiftCardAPIService::class.java)
  }

  /**
   * Only the number, type, currency and PIN are copied from the argument. Brand and email always
   * come from the session, even if the argument carries its own.
   */
  override fun addGiftCardRequest(request: LBAGiftCardBody): Single<LBAGiftCardBody> {
    val giftCardRequestBody = LBAGiftCardRequestBody()
    giftCardRequestBody.cardNumber = request.cardNumber
    giftCardRequestBody.cardType = request.cardType
    giftCardRequestBody.currency = request.currency
    giftCardRequestBody.pinNumber = request.pinNumber
    // Brand and email are read at call time, so they reflect whichever session is current when the
    // request is built.
    giftCardRequestBody.brand = sessionManager.brand
    giftCardRequestBody.email = sessionManager.email
    return apiService.addGiftCard(giftCardRequestBody)
  }

  override fun evictFetchGiftCards() {
    NetworkCacheManager.evictResponse("com.alvenia.libs.moduleapi.module.GIFTCARD_RETRIEVE_KEY")
    NetworkCacheManager.evictResponse("com.alvenia.libs.moduleapi.module.GIFTCARD_BALANCE_KEY")
  }

  /**
   * Maps saved cards to request bodies by index, so the result keeps the input's length and order.
   * A null entry is not dropped: it becomes a body whose four fields are null. For example,
   * [cardA, null] yields two bodies, and the second is empty.
   */
  override fun fetchGiftCardBalances(savedGiftCards: Array<LBAGiftCardBody?>): Single<Array<LBAGiftCardBody>> {
    val cards = arrayOfNulls<LBAGiftCardRequestBody>(savedGiftCards.size)
    for (i in cards.indices) {
      val card = LBAGiftCardRequestBody()
      card.cardNumber = savedGiftCards[i]?.cardNumber
      card.cardType = savedGiftCards[i]?.cardType
      card.currency = savedGiftCards[i]?.currency
      card.pinNumber = savedGiftCards[i]?.pinNumber
      cards[i] = card
    }
    val list = listOf(*cards)
    val filteredList = list.filterIsInstance<LBAGiftCardRequestBody>()
    val input = LBAGiftCardUpdate(filteredList)
    input.brand = sessionManager.brand
    input.email = sessionManager.email
    return apiService.fetchBalances(cards)
  }

  /**
   * The request carries no card data, only the session's brand and email.
   */
  override fun fetchGiftCards(): Single<Array<LBAGiftCardBody>> {
    val parentLBRequestBody = ParentLBRequestBody()
    parentLBRequestBody.brand = sessionManager.brand
    parentLBRequestBody.email = sessionManager.email
    return apiService.fetchGiftCards2(parentLBRequestBody)
  }

  /**
   * Identifies the card by number alone and passes a null number through unchanged. The raw
   * Response lets callers check the status even though there is no body.
   */
  override fun removeGiftCard(cardNumber: String?): Single<Response<Void>> {
    val giftcard = GiftCardBody()
    giftcard.cardNumber = cardNumber
    giftcard.brand = sessionManager.brand
    giftcard.email = sessionManager.email
    return apiService.removeGiftCard2(giftcard)
  }

  companion object {
    /**
     * This is the only way to construct the class. It returns the interface type, so callers
     * depend on GiftCardService rather than this implementation.
     */
    fun newInstance(
            frameworkFactory: RetrofitFactory, sessionManager: SessionManagerContract
    ): GiftCardService {
      return GiftCardServiceImpl(frameworkFactory, sessionManager)
    }
  }
}
