/*
 * Builds a LottieService on demand from settings gathered by the nested Builder. build() passes
 * the builder to the private constructor, whose lazy values keep a reference to it. The first
 * getLottieService call resolves the service, which reads retrofitFactory and so runs
 * createRetrofitFactory to turn the builder's settings into a RetrofitConfig. Builder changes made
 * after build() but before that first call still take effect.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.content.Context
import android.util.LruCache
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.lottie.LottieService
import com.dorsazo.bbw.bbw_mobile_application.api.lottie.LottieServiceImpl
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.config.RetrofitConfig
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Used to fetch and instantiate an instance of the Lottie implementation of the LottieServiceAPI.
 */
class LottieAPILoader private constructor(builder: Builder) : LottieServiceAPI {
    /**
     * Runs createRetrofitFactory once, on first access; the default lazy mode is synchronized, so
     * concurrent first callers share one factory.
     */
    private val retrofitFactoryLazy: Lazy<RetrofitFactory> = lazy { createRetrofitFactory(builder) }
    private val lottieServiceLazy: Lazy<LottieService> = lazy { LottieServiceImpl.newInstance(retrofitFactory) }

    /**
     * Assigned only inside createRetrofitFactory, so it is null until the service is first
     * requested.
     */
    private var sessionManager: SessionManagerContract? = null

    private val retrofitFactory: RetrofitFactory
        get() = retrofitFactoryLazy.value

    /**
     * Helper method to construct the retrofit service factory and pass all necessary data into
     * the Helper Lib to build the RetrofitService successfully based on the input data.
     */
    private fun createRetrofitFactory(apiBuilder: Builder): RetrofitFactory {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Logging is always installed; with enableLogs false the level is NONE, so the interceptor
        // is present but prints nothing.
        loggingInterceptor.level =
            if (apiBuilder.enableLogs) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val networkInterceptors = ArrayList<Interceptor>()
        // Holds zero or one entry, since the builder keeps only the last network interceptor it
        // was given.
        apiBuilder.networkInterceptor?.let { networkInterceptors.add(it) }

            /*
            ---------------------------------------------------------------------
            Retrofit framework config
            ---------------------------------------------------------------------
         */
        if (apiBuilder.sessionManager != null) sessionManager = apiBuilder.sessionManager!!

        // Arguments are positional and must follow the RetrofitConfig constructor order; the
        // scalars converter handles plain String and primitive bodies.
        val retrofitConfig = RetrofitConfig(
            apiBuilder.endpoint,
            apiBuilder.context,
            ScalarsConverterFactory.create(),
            apiBuilder.sessionManager,
            apiBuilder.authenticator,
            null,
            apiBuilder.headers,
            apiBuilder.interceptors,
            networkInterceptors,
            apiBuilder.connectionTimeout,
            apiBuilder.socketTimeout
        )

        retrofitConfig.addInterceptor(loggingInterceptor)

        return RetrofitFactory(retrofitConfig)
    }

    /**
     * Later calls return the same service instance built on the first call.
     */
    override fun getLottieService(): LottieService = lottieServiceLazy.value

    /**
     * Builder used for loading an instance of the LottieService
     */
    class Builder(val context: Context, val endpoint: String) {

        val interceptors = ArrayList<Interceptor>()
        /**
         * Keyed by header name, so adding a name twice keeps only the last value.
         */
        val headers = HashMap<String, String>()

        var connectionTimeout = 10

        var socketTimeout = 10

        var networkInterceptor: Interceptor? = null

        private var lruCache: LruCache<String, Any?>? = null
        var authenticator: Authenticator? = null

        var enableLogs: Boolean = false

        var sessionManager: SessionManagerContract? = null

        fun addAuthenticator(authenticator: Authenticator) =
            this.apply { this.authenticator = authenticator }


        fun addHeader(key: String, value: String): Builder {
            this.headers[key] = value
            return this
        }


        /**
         * Appends to the list, so repeated calls add more interceptors and the same one can be
         * added twice.
         */
        fun addInterceptor(interceptor: Interceptor) = apply { this.interceptors += interceptor }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            // Replaces any earlier network interceptor rather than adding to it.
            this.networkInterceptor = interceptor
            return this
        }

        /**
         * Each call makes a new loader, but all of them read this same mutable builder.
         */
        fun build(): LottieServiceAPI = LottieAPILoader(this)

        fun cache(cache: LruCache<String, Any?>): Builder {
            this.lruCache = cache
            return this
        }

        fun connectionTimeout(connectionTimeout: Int): Builder {
            this.connectionTimeout = connectionTimeout
            return this
        }

        fun enableLogs(enableLogs: Boolean): Builder {
            this.enableLogs = enableLogs
            return this
        }

        /**
         * Accepts null, which clears an earlier session manager.
         */
        fun sessionManager(sessionManager: SessionManagerContract?): Builder {
            this.sessionManager = sessionManager
            return this
        }

        fun socketTimeout(socketTimeout: Int): Builder {
            this.socketTimeout = socketTimeout
            return this
        }
    }
}
