/*
 * Fetches the brand's top navigation menu over Retrofit, building the endpoint interface once from
 * the supplied factory and exposing it only through the NavigationService that newInstance
 * returns. Both overloads build the same call and differ only in whether a deviceId header value
 * is sent. Each then either evicts the shared navigation cache entry or wraps the call in the
 * replay cache under that same key.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu

import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.alvenia.libs.network.NetworkCacheManager
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

class NavigationServiceImpl private constructor(frameworkFactory: RetrofitFactory) :
    NavigationService {

    private val apiService: LBANavigationAPIService = frameworkFactory.retrofit.create(
        LBANavigationAPIService::class.java
    )

    override fun getNavigationMenu(
        token: String,
        forceRefresh: Boolean
    ): Single<LBANavigationMenuResponse> {
        // The token argument is sent as the deviceId header, and the brand query is always BBW.
        var observable = apiService.getNavigationMenu(token, "BBW")
        observable = when (forceRefresh) {
            true -> {
                // Eviction runs as soon as this method is called, not on subscription, and uses
                // the same key string as the replay-cache branch.
                NetworkCacheManager.evictResponse("com.alvenia.libs.moduleapi.module.NAVIGATION_KEY")
                observable
            }
            else -> observable.withReplayCache("com.alvenia.libs.moduleapi.module.NAVIGATION_KEY")
        }
        return observable
    }

    override fun getNavigationMenu(forceRefresh: Boolean): Single<LBANavigationMenuResponse> {
        var observable =
            apiService.getNavigationMenu(
                null,
                "BBW"
            )
        observable = when (forceRefresh) {
            true -> {
                NetworkCacheManager.evictResponse("com.alvenia.libs.moduleapi.module.NAVIGATION_KEY")
                observable
            }
            else -> observable.withReplayCache("com.alvenia.libs.moduleapi.module.NAVIGATION_KEY")
        }

        return observable
    }


    interface LBANavigationAPIService {
        @GET("navigation/v2/topnavigation")
        fun getNavigationMenu(
            @Header("deviceId") token: String?,
            @Query("brand") brand: String
        ): Single<LBANavigationMenuResponse>
    }

    companion object {
        fun newInstance(frameworkFactory: RetrofitFactory): NavigationService =
            NavigationServiceImpl(frameworkFactory)
    }
}
