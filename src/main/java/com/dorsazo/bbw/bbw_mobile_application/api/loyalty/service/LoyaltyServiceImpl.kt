/*
 * Builds loyalty-status requests with a fixed brand and sends them through a Retrofit interface
 * created from the factory passed in, which is the only way to get an instance, via newInstance.
 * When a refresh is not forced, the Single is wrapped in a replay cache keyed by loyalty id. When
 * a refresh is forced, the cached entry for that key is evicted and the uncached request is
 * returned.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.service

import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LoyaltyStatusRequest
import com.alvenia.libs.network.NetworkCacheManager
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LoyaltyService backed by Retrofit
 */
class LoyaltyServiceImpl private constructor(frameworkFactory: RetrofitFactory) : LoyaltyService {
    private val loyaltyApiService: LBALoyaltyAPIService =
        frameworkFactory.retrofit.create(LBALoyaltyAPIService::class.java)

    override fun getLoyaltyStatus(
        loyaltyId: String?,
        forceRefresh: Boolean
    ): Single<LBALoyaltyItem> {
        val request = LoyaltyStatusRequest()
        request.brand = "BBW"
        request.loyaltyId = loyaltyId
        val loyaltyStatus = loyaltyApiService.getLoyaltyStatus(request)
        return if (forceRefresh) {
            // This key must match the one given to withReplayCache below so that the eviction hits
            // this id's entry; a null id makes the key end in "null".
            NetworkCacheManager.evictResponse("com.alvenia.libs.moduleapi.module.LOYALTY_STATUS_KEY" + loyaltyId)
            loyaltyStatus
        } else {
            loyaltyStatus.withReplayCache("com.alvenia.libs.moduleapi.module.LOYALTY_STATUS_KEY" + loyaltyId)
        }
    }

    /**
     * Interface with the loyalty endpoints
     */
    interface LBALoyaltyAPIService {
        @POST("loyalty/v5/loyaltystatus")
        fun getLoyaltyStatus(@Body loyaltyRequest: LoyaltyStatusRequest): Single<LBALoyaltyItem>
    }

    companion object {
        fun newInstance(frameworkFactory: RetrofitFactory): LoyaltyServiceImpl {
            return LoyaltyServiceImpl(frameworkFactory)
        }
    }
}
