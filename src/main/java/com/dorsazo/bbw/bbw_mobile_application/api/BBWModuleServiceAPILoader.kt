/*
 * Builds one access point for several network services from settings gathered by a builder. The
 * Builder collects the endpoint, timeouts, headers, interceptors, authenticator and session
 * manager, and build() hands the builder itself to the loader. On the first service request, one
 * shared RetrofitFactory is created from those settings, using a lenient Gson converter and a
 * logging interceptor. Each service is then created on its first request from that factory and the
 * same instance is returned afterwards.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import android.content.Context
import android.util.LruCache

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.ConfigService
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.ConfigServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardService
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.service.LoyaltyService
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.service.LoyaltyServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.module.ModuleService
import com.dorsazo.bbw.bbw_mobile_application.api.module.ModuleServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.NavigationService
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.NavigationServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.updates.ForceUpdateService
import com.dorsazo.bbw.bbw_mobile_application.api.updates.ForceUpdateServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service.ZipCodeEmailService
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service.ZipCodeEmailServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.apiadapters.BBWAppConfigAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alvenia.libs.network.RetrofitFactory
import com.alvenia.libs.network.config.RetrofitConfig

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

import java.util.ArrayList
import java.util.HashMap

/**
 * The constructor is private, so instances come only from Builder.build(). The builder is kept by
 * reference and is not read until a service is first requested, so changes made to it before then
 * still take effect.
 */
class BBWModuleServiceAPILoader private constructor(
        private val apiBuilder: Builder
) : BBWModuleServiceAPI {

    /**
     * Created once, on the first access by any service delegate below, and shared by all of them.
     * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
     * factory.
     */
    private val retrofitFactory: RetrofitFactory by lazy {
        createRetrofitFactory(apiBuilder, apiBuilder.endpoint)
    }

    /**
     * Each service delegate is created on its first getter call and the same instance is returned
     * afterwards. The gift card and module services also receive the builder's session manager;
     * the others get only the factory.
     */
    private val loyaltyService by lazy {
        LoyaltyServiceImpl.newInstance(retrofitFactory)
    }

    private val lazyNavigationService by lazy {
        NavigationServiceImpl.newInstance(retrofitFactory)
    }

    private val lazyGiftCardService by lazy {
        GiftCardServiceImpl.newInstance(retrofitFactory, apiBuilder.sessionManager)
    }

    private val lazyModuleService by lazy {
        ModuleServiceImpl.newInstance(retrofitFactory, apiBuilder.sessionManager)
    }

    private val lazyForceUpdateService by lazy {
        ForceUpdateServiceImpl.newInstance(retrofitFactory)
    }

    private val appConfigService by lazy {
        ConfigServiceImpl.newInstance(retrofitFactory)
    }

    private val lazyZipCodeEmailService by lazy {
        ZipCodeEmailServiceImpl.newInstance(retrofitFactory)
    }

    /**
     * setLenient lets Gson accept JSON that strict parsing rejects. BBWLabelConfig values are read
     * through BBWAppConfigAdapter rather than by Gson's default reflection.
     */
    private fun createConverterFactory(): Converter.Factory {
        val gson: Gson = GsonBuilder().apply {
            setLenient()
            registerTypeAdapter(BBWLabelConfig::class.java, BBWAppConfigAdapter())
        }.create()

        return GsonConverterFactory.create(gson)
    }

    /**
     * Only the endpoint argument is used as the base address here; the builder's other endpoint
     * fields are not read by this method.
     */
    private fun createRetrofitFactory(
            apiBuilder: Builder,
            endpoint: String
    ): RetrofitFactory {

        val retrofitConfig = apiBuilder.run {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // With logging disabled the interceptor is still added below, but at level NONE it
                // logs nothing.
                level = if (enableLogs) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }

            // The Builder keeps at most one network interceptor, so this list holds zero or one
            // entry.
            val networkInterceptors = ArrayList<Interceptor>()
            networkInterceptor?.let { networkInterceptors.add(it) }

            RetrofitConfig(endpoint, context, createConverterFactory(), sessionManager,
                    authenticator, headers = this.headers, interceptors = this.interceptors,
                    networkInterceptors = networkInterceptors, connectionTimeout = connectionTimeout,
                    socketTimeout = socketTimeout).apply {
                // The logging interceptor is added to every config, whatever the value of
                // enableLogs.
                addInterceptor(loggingInterceptor)
            }
        }

        return RetrofitFactory(retrofitConfig)
    }

    override fun getAppConfigService(): ConfigService {
        return appConfigService
    }

    override fun getForceUpdateService(): ForceUpdateService {
        return lazyForceUpdateService
    }
    override fun getGiftCardService(): GiftCardService {
        return lazyGiftCardService
    }

    override fun getLBALoyaltyService(): LoyaltyService {
        return loyaltyService
    }

    override fun getModuleService(): ModuleService {
        return lazyModuleService
    }

    override fun getNavigationService(): NavigationService {
        return lazyNavigationService
    }

    override fun getZipCodeEmailService(): ZipCodeEmailService {
        return lazyZipCodeEmailService
    }

    /**
     * Only context and sessionManager are required. The other settings default to an empty
     * endpoint, timeouts of 10 and logging off. Each setter returns the same builder, so calls can
     * be chained.
     */
    class Builder(val context: Context, val sessionManager: SessionManagerContract) {
        var endpoint: String = ""
        var metricsEndpoint: String = ""
        var bondEndpoint: String = ""
        var deviceId: String = ""
        var connectionTimeout: Int = 10
        var socketTimeout: Int = 10
        var enableLogs: Boolean = false
        val interceptors = ArrayList<Interceptor>()
        /**
         * addNetworkInterceptor replaces any earlier value, whereas addInterceptor appends to the
         * list.
         */
        var networkInterceptor: Interceptor? = null
        var authenticator: Authenticator? = null
        /**
         * Keys are unique, so adding a header with an existing key replaces its value.
         */
        val headers: HashMap<String, String> = HashMap()
        private var cache: LruCache<String, Any>? = null

        fun addAuthenticator(authenticator: Authenticator): Builder {
            this.authenticator = authenticator
            return this
        }

        /**
         * Shorthand for setting the "dw-env" header.
         */
        fun addDWEnvironment(dwEnv: String): Builder {
            return addHeader("dw-env", dwEnv)
        }

        fun addHeader(key: String, value: String): Builder {
            headers[key] = value
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this;
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            this.networkInterceptor = interceptor
            return this;
        }

        /**
         * Each call creates a new loader, and each loader builds its own factory and services. All
         * loaders built here share this builder and its header and interceptor collections.
         */
        fun build(): BBWModuleServiceAPI {
            return BBWModuleServiceAPILoader(this)
        }

        fun cache(cache: LruCache<String, Any>): Builder {
            this.cache = cache
            return this
        }

        fun connectionTimeout(connectionTimeout: Int): Builder {
            this.connectionTimeout = connectionTimeout
            return this
        }

        /**
         * Stores the id in the field and also sends it as the "deviceId" header. Calling this
         * again replaces that header's value.
         */
        fun deviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return addHeader("deviceId", deviceId)
        }

        fun enableLogs(enableLogs: Boolean): Builder {
            this.enableLogs = enableLogs
            return this
        }

        fun endpoint(endpoint: String): Builder {
            this.endpoint = endpoint
            return this
        }

        fun metricsEndpoint(metricsEndpoint: String): Builder {
            this.metricsEndpoint = metricsEndpoint
            return this;
        }

        fun socketTimeout(socketTimeout: Int): Builder {
            this.socketTimeout = socketTimeout
            return this
        }
    }
}
