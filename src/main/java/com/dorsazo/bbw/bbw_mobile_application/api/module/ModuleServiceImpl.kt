/*
 * Sends module and offer POST requests built from the session's brand, email and loyalty id
 * through a Retrofit interface created once in init. Each call either evicts its cache key and
 * returns the plain Single, or wraps the Single with withReplayCache under that key. The same key
 * ties NetworkCacheManager.evictResponse to the cached response.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentLBRequestBody
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.alvenia.libs.network.NetworkCacheManager
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ModuleServiceImpl private constructor(frameworkFactory: RetrofitFactory, private val sessionManager: SessionManagerContract) : ParentServiceImpl(), ModuleService {

    companion object {

        /**
         * The constructor is private, so this is the only way to create an instance, and it
         * returns the instance typed as the ModuleService interface.
         */
        fun newInstance(frameworkFactory: RetrofitFactory, sessionManager: SessionManagerContract): ModuleService {

            return ModuleServiceImpl(frameworkFactory, sessionManager)
        }
    }

    private val moduleApiService: ModuleServiceImpl.LBAModuleAPIService

    init {

        moduleApiService = frameworkFactory.retrofit.create(LBAModuleAPIService::class.java)
    }

    override fun evictModules(navType:String) {

        NetworkCacheManager.evictResponse(navType)
    }


    override fun getModules( forceRefresh:Boolean , navtype : String): Single<Array<LBAModuleItem>> {

        val modulePostBody = ParentLBRequestBody()
        modulePostBody.brand = sessionManager.brand
        modulePostBody.email = sessionManager.email
        modulePostBody.lbCustomerID = sessionManager.loyaltyId

        // The Retrofit Single is cold, so no request is sent here. Eviction on forceRefresh runs
        // at once, when this method is called, and that Single is returned without
        // withReplayCache.
        var module = moduleApiService.getModules(navtype, modulePostBody)
        if (forceRefresh) {

            evictModules(navtype)
        } else {

            module = module.withReplayCache(navtype)
        }

        return module
    }


    override fun getOfferDetails(forceRefresh: Boolean): Single<Array<LBAAssociatedOffer>> {

        val requestBody = ParentLBRequestBody()
        requestBody.brand = sessionManager.brand
        requestBody.email = sessionManager.email
        requestBody.loyaltyId = sessionManager.loyaltyId
        // Offers are keyed per user: the fixed prefix followed by the session email, so evicting
        // one user's offers leaves other keys alone.
        val cacheKey = "com.alvenia.libs.moduleapi.module.OFFER_DOC_KEY"+requestBody.email

        var offersResponse = moduleApiService.getOfferDetails(requestBody)

        if (forceRefresh) {

            // evictModules is reused with the offer key because it only forwards the key to
            // NetworkCacheManager.
            evictModules(cacheKey)
        } else {

            offersResponse = offersResponse.withReplayCache(cacheKey)
        }

        return offersResponse
    }

    /**
     * Same as getOfferDetails(false): it always wraps with withReplayCache under the email-based
     * key and never evicts.
     */
    override fun getOfferDetails(): Single<Array<LBAAssociatedOffer>> {

        val requestBody = ParentLBRequestBody()
        requestBody.brand = sessionManager.brand
        requestBody.email = sessionManager.email
        requestBody.loyaltyId = sessionManager.loyaltyId
        val cacheKey = "com.alvenia.libs.moduleapi.module.OFFER_DOC_KEY"+requestBody.email
        return moduleApiService.getOfferDetails(requestBody).withReplayCache(cacheKey)
    }

    interface LBAModuleAPIService {

        /**
         * With encoded = true, Retrofit puts navtype into the path without URL encoding, so a
         * value containing slashes adds path segments.
         */
        @POST("modules/v3/topnav/{navtype}")
        fun getModules(@Path(value = "navtype", encoded = true) navType: String,@Body postBody: ParentLBRequestBody): Single<Array<LBAModuleItem>>


        @POST("modules/v2/offers")
        fun getOfferDetails(@Body body: ParentLBRequestBody): Single<Array<LBAAssociatedOffer>>
    }
}
