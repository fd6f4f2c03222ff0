/*
 * Fetches the remote app configuration through a Retrofit interface that is built from the factory
 * passed to newInstance. The public getBBWAppConfig always sends brand BBW as a query parameter
 * and wraps the returned Single with withReplayCache under one fixed key string.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.withReplayCache
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The private constructor makes newInstance the only way to create an instance.
 */
class ConfigServiceImpl private constructor(frameworkFactory: RetrofitFactory) : ConfigService {
    interface LBAConfigAPIService {

        @GET("navigation/v2/appconfig")
        fun getBBWAppConfig(
            @Query("brand")
            brand:String
        ): Single<BBWAppConfigResponse>
    }

    /**
     * Created once per instance; Retrofit turns the annotated interface into HTTP calls.
     */
    private val apiService: LBAConfigAPIService =
        frameworkFactory.retrofit.create(LBAConfigAPIService::class.java)

    override fun getBBWAppConfig(): Single<BBWAppConfigResponse> {
        val brand = "BBW"
        return apiService.getBBWAppConfig(brand)
            .withReplayCache("com.alvenia.libs.moduleapi.module.BBW_CONFIG_KEY")
    }

    companion object {

        fun newInstance(frameworkFactory: RetrofitFactory) =
            ConfigServiceImpl(frameworkFactory)

    }
}
