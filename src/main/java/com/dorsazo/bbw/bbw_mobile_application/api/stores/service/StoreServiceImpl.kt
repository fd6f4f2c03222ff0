/*
 * Builds store searches on a Retrofit GET to "stores", either by US zip code or by coordinates,
 * each within 25 miles and carrying the client id. Instances come only from newInstance. The init
 * block creates the Retrofit proxy that both lookups share, and each lookup fills a fresh query
 * map for it.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.stores.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreResponse
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

class StoreServiceImpl private constructor(
    frameworkFactory: RetrofitFactory,
    private val clientId: String
) : ParentServiceImpl(), StoreService {
    /**
     * Set once in the init block, before any lookup can run.
     */
    private val storeServiceApi: StoreServiceAPI

    companion object {
        const val COUNTRY_CODE_CONSTANT = "country_code"
        const val POSTAL_CODE_CONSTANT = "postal_code"
        const val DISTANCE_UNIT_CONSTANT = "distance_unit"
        const val MAX_DISTANCE_CONSTANT = "max_distance"
        const val LATITUDE_CONSTANT = "latitude"
        const val LONGITUDE_CONSTANT = "longitude"
        const val CLIENT_ID_CONSTANT  = "client_id"

        /**
         * This is the only way to construct the class, since the constructor is private.
         */
        fun newInstance(frameworkFactory: RetrofitFactory, clientId: String) = StoreServiceImpl(frameworkFactory, clientId)
    }

    override fun getStores(zipCode: String): Single<StoreResponse> {
        val queryMap = HashMap<String, String>()
        queryMap[COUNTRY_CODE_CONSTANT] = "US"
        queryMap[POSTAL_CODE_CONSTANT] = zipCode
        queryMap[DISTANCE_UNIT_CONSTANT] = "mi"
        queryMap[MAX_DISTANCE_CONSTANT] = "25.00"
        queryMap[CLIENT_ID_CONSTANT] = clientId
        // The cache key joins the class name and the zip code, so zip "60601" gives
        // "StoreResponse60601" and each zip code gets its own key.
        return storeServiceApi.getStores(queryMap).withReplayCache(StoreResponse::class.java.simpleName + zipCode)
    }

    /**
     * Unlike the zip-code lookup, this one sends no country code and is not wrapped with
     * withReplayCache.
     */
    override fun getStores(latitude: String, longitude: String): Single<StoreResponse> {
        val queryMap = HashMap<String,String>()
        queryMap[LATITUDE_CONSTANT] = latitude
        queryMap[LONGITUDE_CONSTANT] = longitude
        queryMap[DISTANCE_UNIT_CONSTANT] = "mi"
        queryMap[MAX_DISTANCE_CONSTANT] = "25.00"
        queryMap[CLIENT_ID_CONSTANT] = clientId
        return storeServiceApi.getStores(queryMap)
    }

    init {
        storeServiceApi = frameworkFactory.retrofit.create(StoreServiceAPI::class.java)
    }

    interface StoreServiceAPI {
        @GET("stores")
        fun getStores(@QueryMap options : Map<String, String>) : Single<StoreResponse>
    }
}
