/*
 * Posts a fixed body, with device type "android" and brand "BBW", to the forceupgrade endpoint
 * through a Retrofit proxy, and emits the reply as a sorted set of LBAUpdate. Only newInstance
 * constructs it, and it returns the interface type.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.updates

import com.dorsazo.bbw.bbw_mobile_application.api.updates.model.LBAUpdate
import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.TreeSet

class ForceUpdateServiceImpl private constructor(frameworkFactory: RetrofitFactory) : ForceUpdateService {
    private val forceUpdateApi =
        frameworkFactory.retrofit.create(LBAForceUpdateAPIService::class.java)

    override fun checkForUpdates(): Single<TreeSet<LBAUpdate>> {
        // A fresh Version is built on each call, but its fields are constants, so every request
        // body is the same.
        val LBAVersion = LBAForceUpdateAPIService.Version()
        return forceUpdateApi.checkForUpdates(LBAVersion)
    }

    interface LBAForceUpdateAPIService {
        class Version {
            val deviceType: String = "android"
            val brand: String = "BBW"
        }
        @POST("modules/v3/forceupgrade")
        fun checkForUpdates(@Body version : Version) : Single<TreeSet<LBAUpdate>>
    }

    companion object {
        fun newInstance(frameworkFactory: RetrofitFactory): ForceUpdateService {
            return ForceUpdateServiceImpl(frameworkFactory)
        }
    }
}
