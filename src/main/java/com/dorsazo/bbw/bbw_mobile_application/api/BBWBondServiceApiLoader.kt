/*
 * Builds the Bond API services from settings gathered in a Builder. The Builder collects the
 * endpoint, headers, interceptors, authenticator and timeouts. build() only wraps the Builder, so
 * nothing network-related is created until a service is first read. That first read creates a
 * single RetrofitFactory from the Builder's state at that moment, and every lazily created service
 * reuses it.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.content.Context
import android.util.LruCache
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.TorreBexBondService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.TorreBexBondServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberServiceImpl
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.config.RetrofitConfig
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

class BBWBondServiceApiLoader private constructor(private val apiBuilder: Builder) : BBWBondService {

    /**
     * Created once, on first access; each service below reads this property, so all of them share
     * one factory and its configuration.
     */
    override val frameworkFactory: RetrofitFactory by lazy {
        createFrameworkFactory(apiBuilder, apiBuilder.endpoint)
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create only one
     * instance of each service.
     */
    override val memberService: MemberService by lazy {
        val retrofitFactory = frameworkFactory
        MemberServiceImpl.newInstance(retrofitFactory)
    }

    override val torreBexBondService: TorreBexBondService by lazy {
        val retrofitFactory = frameworkFactory
        TorreBexBondServiceImpl.newInstance(retrofitFactory)
    }

    override val bondAuthService: BondAuthService by lazy {
        val retrofitFactory = frameworkFactory
        BondAuthServiceImpl.newInstance(retrofitFactory)
    }

    /**
     * Mutable configuration holder whose fluent methods return the Builder itself, so calls can be
     * chained before build(); context and session manager are required up front and go straight
     * into RetrofitConfig.
     */
    class Builder(val context: Context, val sessionManager: SessionManagerContract) {
        val interceptors = ArrayList<Interceptor>()
        /**
         * Timeouts default to 10, have no fluent setter, and are passed to RetrofitConfig as they
         * are.
         */
        var connectionTimeout: Int = 10
        var socketTimeout: Int = 10
        var clientId: String = ""
        val headers = hashMapOf<String, String>()
        var deviceId: String = ""
        var enableLogs: Boolean = false
        var endpoint: String = ""
        private var cache : LruCache<String, Any>? = null
        var networkInterceptor : Interceptor? = null
        var authenticator : Authenticator? = null

        /**
         * Only one authenticator is kept; calling this again replaces the earlier one.
         */
        fun addAuthenticator(authenticator: Authenticator) = apply {
            this.authenticator = authenticator
        }

        /**
         * Unlike addInterceptor, this holds a single network interceptor, so a second call
         * replaces the first instead of adding to it.
         */
        fun addNetworkInterceptor(interceptor: Interceptor) = apply {
            this.networkInterceptor = interceptor
        }

        fun cache(cache: LruCache<String, Any>) = apply {
            this.cache = cache
        }

        fun endpoint(endpoint: String) = apply {
            this.endpoint = endpoint
        }

        fun enableLogs(enableLogs: Boolean) = apply {
            this.enableLogs = enableLogs
        }

        /**
         * Stores the id and also sends it as a deviceId header; because headers are keyed by name,
         * a later call overwrites both.
         */
        fun deviceId(deviceId: String) = apply {
            this.deviceId = deviceId
            addHeader("deviceId", deviceId)
        }

        /**
         * Shorthand for a dw-env header; a repeated call replaces the earlier value.
         */
        fun addDWEnvironment(dwEnv: String) = addHeader("dw-env", dwEnv)

        fun addHeader(key: String, value: String) = apply {
            headers[key] = value
        }

        /**
         * Application interceptors accumulate in call order, and duplicates are kept.
         */
        fun addInterceptor(interceptor: Interceptor) = apply {
            interceptors.add(interceptor)
        }

        /**
         * Hands over the Builder itself, not a copy, so the loader reads its fields only when the
         * factory is first created.
         */
        fun build(): BBWBondService = BBWBondServiceApiLoader(this)
    }

    /**
     * Turns the Builder into a RetrofitConfig; at its only call site, endpoint is always
     * apiBuilder.endpoint.
     */
    private fun createFrameworkFactory(apiBuilder: Builder, endpoint: String): RetrofitFactory {
        // BODY logs full request and response bodies when logging is enabled, while NONE leaves
        // the interceptor in place but silent.
        val logLevel = if (apiBuilder.enableLogs) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE


        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = logLevel
        }

        // Wraps the optional network interceptor in a list, which is empty when none was set.
        val networkInterceptors = mutableListOf<Interceptor>().apply{
            apiBuilder.networkInterceptor?.let { add(it) }
        }
        val retrofitConfig = RetrofitConfig(
            endpoint,
            apiBuilder.context,
            GsonConverterFactory.create(),
            apiBuilder.sessionManager,
            apiBuilder.authenticator,
            null,
            headers = apiBuilder.headers,
            interceptors = apiBuilder.interceptors,
            networkInterceptors = networkInterceptors,
            connectionTimeout = apiBuilder.connectionTimeout,
            socketTimeout = apiBuilder.socketTimeout
        )

        // Logging is registered on the config directly rather than through the Builder, so it is
        // present even when no interceptors were added.
        retrofitConfig.addInterceptor(loggingInterceptor)
        return RetrofitFactory(retrofitConfig)
    }
}
