/*
 * Builds the shop networking layer from a configured Builder. The builder collects endpoints,
 * credentials, headers, timeouts and interceptors, and build() hands the builder itself to the
 * loader. The loader reads it only when a factory or service is first requested. At that point it
 * makes two Retrofit factories, one for the main endpoint and one for the metrics endpoint. The
 * shop, list, store and reset-password services are each created once on first access and share
 * the main factory; the account service is created on demand and also gets the metrics factory.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.content.Context
import android.util.LruCache
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.ResetPasswordService
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.ResetPasswordServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.lists.service.ListService
import com.dorsazo.bbw.bbw_mobile_application.api.lists.service.ListServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.stores.service.StoreService
import com.dorsazo.bbw.bbw_mobile_application.api.stores.service.StoreServiceImpl
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.config.RetrofitConfig
import com.perimeterx.mobile_sdk.main.PXInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

class BBWServiceShopAPILoader private constructor(
    private val apiBuilder: Builder
) : BBWShopApiService {

    /**
     * Built on first access, so builder changes made after build() but before the first service
     * request still take effect.
     */
    override val frameworkFactory: RetrofitFactory by lazy { createFactory(apiBuilder, apiBuilder.endpoint) }
    /**
     * Same builder settings as the main factory but aimed at the metrics endpoint; it is reached
     * only through factoryMetrics on the account service path.
     */
    private val metricsFactory: RetrofitFactory by lazy { createFactory(apiBuilder, apiBuilder.metricsEndpoint) }

    override val resetPasswordService: ResetPasswordService by lazy {
            // Takes the separate Salesforce credentials rather than clientId.
            ResetPasswordServiceImpl.newInstance(frameworkFactory, apiBuilder.salesForceClientId,
                    apiBuilder.salesForceClientSecret, apiBuilder.salesForceApiKey)
    }
    override val shopService: ShopService by lazy { ShopServiceImpl.newInstance(frameworkFactory, apiBuilder.clientId) }
    override val listService: ListService by lazy {
        ListServiceImpl.newInstance(
            frameworkFactory,
            apiBuilder.clientId,
            apiBuilder.sessionManager
        )
    }
    override val storeService: StoreService by lazy {
        StoreServiceImpl.newInstance(
            frameworkFactory, apiBuilder.clientId
        )
    }

    // Created on first use and wired to the metrics endpoint factory
    override fun getBBWAccountService(): AccountService {
        // A null field means no earlier call has built the service; every later call returns that
        // same instance.
        if (accountService == null) {
            accountService = AccountServiceImpl.newInstance(frameworkFactory, apiBuilder.clientId)
            // Reading factoryMetrics here is what first creates the metrics factory; the main
            // endpoint, not the metrics one, is passed with it.
            accountService?.setMetricsEndPoints(factoryMetrics, apiBuilder.endpoint)
        }
        return accountService as AccountService
    }

    /**
     * Context and session manager are required; every other setting starts at a default and is set
     * through chained calls that each return this builder.
     */
    class Builder(val context: Context, val sessionManager: SessionManagerContract) {
        private var cache: LruCache<String, Any>? = null
        var enableLogs = false
        /**
         * Each addInterceptor call appends, so repeats are kept; the list goes into every
         * factory's config before the logging and PX interceptors are added.
         */
        val interceptors: ArrayList<Interceptor> = ArrayList()
        /**
         * Holds at most one; a second addNetworkInterceptor call replaces the first.
         */
        var networkInterceptor: Interceptor? = null
        var authenticator: Authenticator? = null
        var endpoint = ""
        var metricsEndpoint = ""
        var connectionTimeout = 10
        var socketTimeout = 10
        var clientId = ""
        var salesForceClientId = ""
        var salesForceClientSecret = ""
        var salesForceApiKey = ""
        /**
         * A later addHeader with the same key overwrites the earlier value; deviceId() writes the
         * "deviceId" key.
         */
        val headers: HashMap<String, String> = HashMap()
        var deviceId = ""

        fun enableLogs(enableLogs: Boolean): Builder {
            this.enableLogs = enableLogs
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            networkInterceptor = interceptor
            return this
        }

        fun addAuthenticator(authenticator: Authenticator): Builder {
            this.authenticator = authenticator
            return this
        }

        fun endpoint(endpoint: String): Builder {
            this.endpoint = endpoint
            return this
        }

        fun metricsEndpoint(metricsEndpoint: String): Builder {
            this.metricsEndpoint = metricsEndpoint
            return this
        }


        fun connectionTimeout(connectionTimeout: Int): Builder {
            this.connectionTimeout = connectionTimeout
            return this
        }

        fun socketTimeout(socketTimeout: Int): Builder {
            this.socketTimeout = socketTimeout
            return this
        }

        fun DWClientID(clientId: String): Builder {

            this.clientId = clientId
            return this
        }

        fun salesForceEmailData(clientId: String, clientSecret:String, apiKey: String):Builder
        {
            this.salesForceApiKey = apiKey
            this.salesForceClientId = clientId
            this.salesForceClientSecret = clientSecret
            return this
        }

        fun addHeader(key: String, value: String): Builder {
            this.headers[key] = value
            return this
        }

        fun deviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return addHeader("deviceId", deviceId)
        }
        fun cache(cache: LruCache<String, Any>): Builder {
            this.cache = cache
            return this
        }

        /**
         * The loader keeps a reference to this builder, not a snapshot of its values.
         */
        fun build(): BBWShopApiService {
            return BBWServiceShopAPILoader(this)
        }

    }

    /**
     * Runs once per factory, so each factory gets its own logging and PX interceptor instances
     * while sharing the builder's interceptor list, headers and authenticator.
     */
    private fun createFactory(apiBuilder: Builder, endpoint: String): RetrofitFactory {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Full request and response bodies are logged only when enableLogs is true.
        httpLoggingInterceptor.level = (if (apiBuilder.enableLogs)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

        // Wraps the optional network interceptor in a list of zero or one element.
        val networkInterceptors = arrayListOf<Interceptor>()
        if (apiBuilder.networkInterceptor != null) {
            networkInterceptors += apiBuilder.networkInterceptor!!
        }
        return RetrofitFactory(
            RetrofitConfig(
                endpoint,
                apiBuilder.context,
                GsonConverterFactory.create(),
                apiBuilder.sessionManager,
                apiBuilder.authenticator,
                interceptors = apiBuilder.interceptors,
                headers = apiBuilder.headers,
                connectionTimeout = apiBuilder.connectionTimeout,
                socketTimeout = apiBuilder.socketTimeout,
                networkInterceptors = networkInterceptors
            ).apply {
                addInterceptor(httpLoggingInterceptor)
                addInterceptor(PXInterceptor())

            })
    }

    /**
     * Backing field for getBBWAccountService; null until its first call.
     */
    private var accountService: AccountService? = null
    /**
     * Forwards to the lazy metricsFactory, so the first read creates it.
     */
    private val factoryMetrics: RetrofitFactory
        get() = metricsFactory

}
