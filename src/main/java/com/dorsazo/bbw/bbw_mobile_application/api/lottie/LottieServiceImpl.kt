/*
 * Implements LottieService by passing the URL straight to a Retrofit interface that is built once
 * from the factory and kept for the life of the object.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.lottie

import com.alvenia.libs.network.RetrofitFactory
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

class LottieServiceImpl private constructor(frameworkFactory: RetrofitFactory) : LottieService {

    private val lottieApi: LottieAPIService = frameworkFactory.retrofit.create(LottieAPIService::class.java)

    override fun getLottieAnimation(url: String): Single<String> {
        return lottieApi.getLottieAnimation(url)
    }

    interface LottieAPIService {

        @GET
        fun getLottieAnimation(@Url url: String): Single<String>

    }

    companion object {
        /**
         * The constructor is private, so this is the only way to create an instance.
         */
        fun newInstance(frameworkFactory: RetrofitFactory) : LottieServiceImpl {
            return LottieServiceImpl(frameworkFactory)
        }
    }

}
