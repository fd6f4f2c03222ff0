/*
 * Holds the process-wide application object. On create it stores itself as the static instance,
 * loads the config, links Fresco trimming to app events and starts analytics. After that it hands
 * out network clients, services and managers, each built on first use and then cached. Most
 * builders read appConfig and the UserSession behind the network property, so they must not be
 * reached before loadAppConfig has run in onCreate. Under heavy memory pressure onTrimMemory
 * clears and nulls some of the cached services and the session, and the next getter call builds
 * them again.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.AnalyticsTracker
import appevents.AppEventTracker
import appevents.AppEventsSetup
import base.BaseApplication
import com.alvenia.libs.datakit.LBDataKit
import com.alvenia.libs.datakit.LBDataKitLoader
import cache.CacheStore
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker as BBWAnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.api.BBWAuthenticator
import com.dorsazo.bbw.bbw_mobile_application.api.BBWBondService
import com.dorsazo.bbw.bbw_mobile_application.api.BBWBondServiceApiLoader
import com.dorsazo.bbw.bbw_mobile_application.common.performance.BondAuthTokenInterceptor
import com.dorsazo.bbw.bbw_mobile_application.api.BBWModuleServiceAPI
import com.dorsazo.bbw.bbw_mobile_application.api.BBWModuleServiceAPILoader
import com.dorsazo.bbw.bbw_mobile_application.api.BBWServiceShopAPILoader
import com.dorsazo.bbw.bbw_mobile_application.api.BBWShopApiService
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.LottieAPILoader
import com.dorsazo.bbw.bbw_mobile_application.api.lottie.LottieService
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManager
import com.dorsazo.bbw.bbw_mobile_application.common.Constants
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.alvenia.libs.network.util.ConnectionManager
import com.dorsazo.bbw.bbw_mobile_application.common.FrescoConfig
import com.dorsazo.bbw.bbw_mobile_application.common.FrescoMemoryTrimmableRegistry
import com.dorsazo.bbw.bbw_mobile_application.common.ShowTestFairyFeedbackBroadcastReceiver
import com.facebook.common.memory.MemoryTrimType
import com.dorsazo.bbw.bbw_mobile_application.common.content.BatchImageLoader
import com.dorsazo.bbw.bbw_mobile_application.common.content.BatchImageService
import com.dorsazo.bbw.bbw_mobile_application.common.helper.TealiumHelper
import com.dorsazo.bbw.bbw_mobile_application.common.utils.ApiKeyManager
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import config.AppConfig
import crash.CrashReporter
import device.DeviceInfo
import device.DeviceInfoFactory
import environment.Environment
import environment.EnvironmentFactory
import events.AppEvent
import http.HttpClientBuilder
import inventory.InventoryService
import inventory.InventoryServiceImpl
import network.ApiClient
import network.ApiClientImpl
import network.ApiGateway
import network.ApiGatewayBuilder
import network.BondClient
import network.BondClientBuilder
import network.HttpClient
import network.LottieClient
import network.LottieClientBuilder
import network.SessionGateway
import network.ShopClient
import network.ShopClientBuilder
import order.OrderService
import order.OrderServiceImpl
import product.ProductService
import product.ProductServiceImpl
import push.PushManager
import recommendation.RecommendationService
import recommendation.RecommendationServiceImpl
import registry.ApplicationRegistry
import reviews.BazaarVoiceManager
import reviews.BazaarVoiceManagerFactory
import session.UserSession
import session.UserSessionImpl
import setup.NetworkSetup
import startup.AppStartup
import storelocator.StoreLocator
import storelocator.StoreLocatorImpl
import support.ErrorLogger
import support.RequestHeaders
import support.SessionInterceptor
import tracking.AnalyticsSetup
import util.LocaleUtils
import wishlist.WishlistService
import wishlist.WishlistServiceImpl

/**
 * Registered as its own activity lifecycle callback in onCreate; only onActivityResumed and
 * onActivityStopped do work, and both only update inForeground.
 */
class BBWApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set by loadAppConfig during onCreate; while null, the builders below fall back to empty
     * strings or the bond_services_url resource.
     */
    private var appConfig: AppConfig? = null
    /**
     * The one shared WebView, inflated by getStaticWebView and destroyed by releaseWebView or by a
     * background-level trim.
     */
    private var staticWebView: WebView? = null

    /**
     * Set true when any activity resumes; set false only when an activity stops and
     * isAppRunningInForeground finds no foreground process for this package.
     */
    private var inForeground = false

    /**
     * Written only by the process lifecycle observer: true after ON_STOP, false after ON_START; it
     * stays false until the first such event.
     */
    var inBackground = false

    /**
     * Backing field for getNetworkManager; a background-level trim clears and nulls it, so the
     * network property can return a new session afterwards.
     */
    private var networkManager: UserSessionImpl? = null
    /**
     * Assigned in initValdeLioManager during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var valdeLioManager: BazaarVoiceManager
    private var orderService: OrderService? = null
    private var sessionGateway: SessionGateway? = null
    private var recommendationService: RecommendationServiceImpl? = null

    private var wishlistService: WishlistService? = null
    private var productService: ProductService? = null
    private var inventoryService: InventoryService? = null
    private var storeLocator: StoreLocator? = null
    /**
     * Set together with mediaSourceFactory in getMediaSourceFactory; onTrimMemory removes its
     * resources but keeps the cache object itself.
     */
    private var mediaCache: Cache? = null
    private var mediaSourceFactory: ProgressiveMediaSource.Factory? = null

    /**
     * Kotlin's lazy is synchronized by default, so each of these values is built once, even when
     * it is first reached from several threads.
     */
    private val lazyPushManager = lazy {
        PushManager(this)
    }
    private val lazyAnalytics: Lazy<AnalyticsTracker> = lazy {
        AnalyticsTracker()
    }
    private val lazyApiKeyManager: Lazy<ApiKeyManager> = lazy {
        ApiKeyManager()
    }
    /**
     * Its interceptor is added to the gateway, shop and bond clients, so building any of those
     * builds this client first.
     */
    private val lazyApiClient: Lazy<ApiClientImpl> = lazy {
        ApiClientImpl(network, this)
    }
    private val lazyApiGateway: Lazy<ApiGateway> = lazy {
        // The base URL and the mgt URL both come from mgtUrl, and an absent config gives empty
        // strings for both.
        val builder = ApiGatewayBuilder.Builder(this, network)
            .setBaseUrl(appConfig?.mgtUrl.orEmpty())
            .setMgtUrl(appConfig?.mgtUrl.orEmpty())
            .setDebug(false)
            .setLocale(LocaleUtils.getLocale(this))
            .setSessionGateway(getSessionGateway())
        builder.addInterceptor(getApiClient().interceptor())
        // The environment override is applied only when updateDWEnv is neither PROD nor PROOF,
        // compared ignoring case: "qa" is set, while "prod" and "Proof" are skipped. The HTTP and
        // bond clients below repeat this rule.
        var updateEnvironment = appConfig?.updateDWEnv ?: ""

        if (!"PROD".equals(updateEnvironment, ignoreCase = true)
            && !"PROOF".equals(updateEnvironment, ignoreCase = true)
        ) {
            builder.setEnvironment(updateEnvironment)
        }
        // NetworkSetup.interceptor() may return null, and then no network interceptor is added;
        // RequestHeaders is always added after the client's own interceptors.
        NetworkSetup.interceptor()?.let { builder.addNetworkInterceptor(it) }
        builder.addInterceptor(RequestHeaders)
        builder.build()
    }
    /**
     * Backs the wishlist API. It uses the same URL and environment rules as the gateway, but it
     * has no session gateway and no API client interceptor.
     */
    private val lazyHttpClient: Lazy<HttpClient> = lazy {
        val builder = HttpClientBuilder.Builder(this)
            .setMgtUrl(appConfig?.mgtUrl.orEmpty())
            .setEnvironmentUrl(appConfig?.mgtUrl.orEmpty())
            .setDebug(false)
            .setLocale(LocaleUtils.getLocale(this))

        var updateEnvironment = appConfig?.updateDWEnv ?: ""

        if (!"PROD".equals(updateEnvironment, ignoreCase = true)
            && !"PROOF".equals(updateEnvironment, ignoreCase = true)) {
            builder.setEnvironment(updateEnvironment)
        }
        NetworkSetup.interceptor()?.let { builder.addNetworkInterceptor(it) }
        builder.addInterceptor(RequestHeaders)
        builder.build()
    }
    /**
     * Has a fixed base URL and reads no config; the current session is set as its client.
     */
    private val lazyLottieClient: Lazy<LottieClient> = lazy {
        val builder = LottieClientBuilder.Builder(
            this,
            "https://www.lottiefiles.com/")
            .setClient(network)
            .setDebug(false)
        NetworkSetup.interceptor()?.let { builder.addNetworkInterceptor(it) }
        builder.addInterceptor(RequestHeaders)
        builder.build()
    }
    private val appEventTracker: AppEventTracker = AppEventTracker()

    private val feedbackReceiver: ShowTestFairyFeedbackBroadcastReceiver =
        ShowTestFairyFeedbackBroadcastReceiver()

    /**
     * These are `by lazy` delegates, not Lazy objects, so getEnvironment and getDeviceInfo return
     * the built value directly.
     */
    private val lazyEnvironment by lazy { EnvironmentFactory.create(this) }
    private val lazyDeviceInfo by lazy { DeviceInfoFactory.create(this, 100) }
    private val lazyCacheStore: Lazy<CacheStore> = lazy {
        CacheStore(this)
    }
    private val lazyShopClient: Lazy<ShopClient> = lazy {
        // The URL is the config's shopUrl with a fixed shop path appended. Two credentials come
        // from ApiKeyManager and the third comes from appConfig, or is empty when there is no
        // config.
        val builder = ShopClientBuilder.Builder(this, network)
            .setUrl(
                appConfig?.shopUrl.toString() + "/s/DorsaZoWorks/dw/shop/v20_4/"
            )
            .setCredentials(
                getApiKeyManagerProperty().getSalesForceEmailClientId(),
                getApiKeyManagerProperty().getSalesForceEmailClientSecret(),
                appConfig?.salesforcePosKey ?: "")
            .setDebug(false)
            .setLocale(LocaleUtils.getLocale(this))
            .setClientId(getApiKeyManagerProperty().getDwClientId())
            .setSessionGateway(getSessionGateway())

        builder.addInterceptor(getApiClient().interceptor())
        NetworkSetup.interceptor()?.let { builder.addNetworkInterceptor(it) }
        builder.addInterceptor(RequestHeaders)
        builder.build()
    }

    private val lazyBondClient: Lazy<BondClient> = lazy {
        // The URL is the config's bondServiceUrl when present, otherwise the bond_services_url
        // string resource.
        val bondServicesUrl = appConfig?.bondServiceUrl ?: getString(R.string.bond_services_url)
        val builder = BondClientBuilder.Builder(this, network)
            .setUrl(bondServicesUrl)
            .setDebug(false)
            .setLocale(LocaleUtils.getLocale(this))
            .setSessionGateway(getSessionGateway())

        // Unlike the other clients, this one adds SessionInterceptor before the API client
        // interceptor and does not add RequestHeaders.
        builder.addInterceptor(SessionInterceptor(network))
        builder.addInterceptor(getApiClient().interceptor())
        NetworkSetup.interceptor()?.let { builder.addNetworkInterceptor(it) }
        var updateEnvironment = appConfig?.updateDWEnv ?: ""

        if (!"PROD".equals(updateEnvironment, ignoreCase = true)
            && !"PROOF".equals(updateEnvironment, ignoreCase = true)) {
            builder.setEnvironment(updateEnvironment)
        }

        builder.build()
    }

    /**
     * A getter, not a stored value: each read goes through getNetworkManager, so after a trim
     * resets networkManager the next read creates a new session.
     */
    private val network: UserSession
        get() {
            return getNetworkManager()
        }

    override fun onCreate() {
        super.onCreate()

        // Set first so that the companion accessors already work for everything started below.
        bbwApplication = this
        ApplicationRegistry.register(bbwApplication)

        // A failure to start crash reporting is logged, and startup continues.
        try {
            CrashReporter.init(this)
        } catch (e: Exception) {
            ErrorLogger.logTag().log(e)
        }

        // Config must be loaded before the lazy clients are first used and before the ValdeLio
        // manager is made, since both read appConfig.
        this.loadAppConfig()
        registerActivityLifecycleCallbacks(this)
        // appEventTracker is the channel onTrimMemory reports to; the listener added below turns
        // those events into Fresco trims.
        AppEventsSetup.register(this, appEventTracker)
        // The views' image pipeline; the application's memory events trim it.
        val frescoRegistry = FrescoMemoryTrimmableRegistry()
        FrescoConfig.initializeFresco(this, frescoRegistry)
        // Maps each tracked event to a Fresco trim type. Low memory while in the background maps
        // to the low-severity background type.
        appEventTracker.addListener {
            frescoRegistry.trim(when (it) {
                AppEvent.OnAppBackgrounded -> MemoryTrimType.OnAppBackgrounded
                AppEvent.OnSystemLowMemoryWhileAppInForeground -> MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                AppEvent.OnSystemLowMemoryWhileAppInBackground -> MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity
            })
        }

        // This is the first read of network in onCreate, so it creates the session through
        // getNetworkManager if none exists yet.
        getAnalytics().init(
            this,
            getString(R.string.localytics_api_key),
            false,
            network.sessionKey
        )
        AnalyticsSetup.init(this, network.sessionKey)
        // The screens' tracker (Localytics, and Tealium with the session's consent); the consent also goes with
        // each Tealium event and to Tealium when the web view reads it.
        TealiumHelper.init(this, sessionManager.isFBAnalyticsEnabled)
        analyticsTracker.init(this, getString(R.string.localytics_api_key), false, true)
        WebView.setWebContentsDebuggingEnabled(false)

        AppStartup.init(this)
        NetworkSetup.init(this)
        // Adds the process-level observer that registers the feedback receivers on ON_START and
        // unregisters them on ON_STOP.
        registerLifecycleObserver()
    }

    /**
     * Returns true only when some running process is reported as IMPORTANCE_FOREGROUND and lists
     * this package; a null process list returns false.
     */
    private fun isAppRunningInForeground(): Boolean {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses =
            activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in appProcess.pkgList) {
                    if (activeProcess == this.packageName) return true
                }
            }
        }
        return false
    }

    /**
     * Registers both the NetworkSetup receiver and the local receiver for "action.send.feedback"
     * on this context.
     */
    private fun registerFeedbackReceiver() {
        NetworkSetup.feedbackReceiver().register(this)
        registerReceiver(feedbackReceiver, IntentFilter("action.send.feedback"))
    }

    /**
     * Paired with registerFeedbackReceiver through ON_STOP after ON_START. Unregistering a
     * receiver that is not registered makes unregisterReceiver throw IllegalArgumentException.
     */
    private fun unregisterFeedbackReceiver() {
        NetworkSetup.feedbackReceiver().unregister(this)
        unregisterReceiver(feedbackReceiver)
    }

    @SuppressLint("CheckResult")
    private fun registerLifecycleObserver() {
        // The anonymous observer receives the process events; this class's own LifecycleObserver
        // role is not used here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onMoveToBackground() {
                unregisterFeedbackReceiver()
                inBackground = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onMoveToForeground() {
                registerFeedbackReceiver()
                // This flag is set to false on moving to the foreground, and back to true when the
                // process moves to the background.
                inBackground = false
            }
        })
    }

    /**
     * The key defaults to empty. The last argument is true only when the config name is exactly
     * "PROD", case-sensitive, unlike the case-insensitive checks in the client builders.
     */
    private fun initValdeLioManager() {
        valdeLioManager = BazaarVoiceManagerFactory.create(
            this@BBWApplication,
            "BBW",
            appConfig?.bazaarKey ?: "",
            appConfig?.name == "PROD"
        )
    }

    /**
     * Sets appConfig before building the ValdeLio manager, because the manager reads it.
     */
    private fun loadAppConfig() {
        appConfig = NetworkSetup.loadConfig(this)
        initValdeLioManager()
    }

    /**
     * Upstream source for the media cache; the user agent is built from this context and the
     * player name string.
     */
    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(this, "LBA_VIDEO_PLAYER"))
    }

    /**
     * Builds one SessionGateway on the first call, bound to the session current at that time;
     * onTrimMemory never resets it.
     */
    private fun getSessionGateway(): SessionGateway {
        if (sessionGateway == null) {
            sessionGateway = SessionGateway(network, this)
        }

        return sessionGateway!!
    }

    /**
     * Returns the same lazily created DeviceInfo on every call.
     */
    fun getDeviceInfo(): DeviceInfo {
        return lazyDeviceInfo
    }

    fun getLottieClient() : LottieClient {
        return lazyLottieClient.value
    }

    /**
     * Built once from the device's id, model and brand, the bond client's product API, the session
     * and analytics; onTrimMemory does not clear it.
     */
    fun getProductService(): ProductService {
        if (productService == null) {
            var androidId = getDeviceInfo().getAndroidId()
            var model = getDeviceInfo().getModel()
            var brand = getDeviceInfo().getBrand()
            productService = ProductServiceImpl(
                androidId,
                model,
                brand,
                getBondClient().getProductApi(),
                network,
                getAnalytics()
            )
        }
        return productService!!
    }

    fun getApiGateway(): ApiGateway {
        return lazyApiGateway.value
    }

    /**
     * Uses the HTTP client's wishlist API; a background-level trim clears and nulls it, so the
     * next call rebuilds it.
     */
    fun getWishlistService(): WishlistService {
        if (wishlistService == null) {
            var androidId = getDeviceInfo().getAndroidId()
            var model = getDeviceInfo().getModel()
            wishlistService = WishlistServiceImpl(androidId, model, getHttpClient().getWishlistApi())
        }
        return wishlistService!!
    }

    /**
     * Built once on the bond client's store API and kept for the life of the process.
     */
    val storeLocatorService : StoreLocator
        get() {
        if (storeLocator == null) {
            storeLocator = StoreLocatorImpl(getBondClient().getStoreApi(), network)
        }

        return storeLocator!!
    }

    fun getInventoryService(): InventoryService {
        if (inventoryService == null) {
            // Passes the model before the Android id, unlike the id, model, brand order of the
            // other services.
            inventoryService = InventoryServiceImpl(
                getBondClient().getInventoryApi(),
                network,
                getDeviceInfo().getModel(),
                getDeviceInfo().getAndroidId(),
                getDeviceInfo().getBrand()
            )
        }
        return inventoryService!!
    }

    /**
     * Builds the cache, the cache-backed data source and the media source factory once; later
     * calls return the same factory.
     */
    fun getMediaSourceFactory(): ProgressiveMediaSource.Factory {
        if (mediaSourceFactory == null) {
            val runtime = Runtime.getRuntime()
            val usedMemory = runtime.totalMemory() - runtime.freeMemory()
            // The cache limit is an eighth of the heap headroom at the first call. For example, a
            // max of 256 MB, a total of 100 MB and 20 MB free gives 80 MB used, 176 MB available
            // and a 22 MB limit.
            val availableMemoryBytes = runtime.maxMemory() - usedMemory
            val databaseProvider = StandaloneDatabaseProvider(this)
            /**
             *  LeastRecentlyUsedCacheEvictor(maxBytes)
             * This evictor makes the most recently accessed resources the last to be
             * evicted if the maximum allowed size is reached
             */
            val evictor =
                LeastRecentlyUsedCacheEvictor(availableMemoryBytes / 8)
            // Stored in the app's cacheDir, with its index kept by the standalone database
            // provider made above.
            mediaCache = SimpleCache(
                this.cacheDir,
                evictor,
                databaseProvider
            )

            // Reads are served from the cache first and fall back to HTTP through
            // buildHttpDataSourceFactory.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(mediaCache as SimpleCache)
                .setUpstreamDataSourceFactory(buildHttpDataSourceFactory())

            mediaSourceFactory = ProgressiveMediaSource.Factory(
                cacheDataSourceFactory
            )
        }
        return mediaSourceFactory!!
    }

    /**
     * Creates the session on first use and again after a background-level trim has nulled it.
     */
    fun getNetworkManager(): UserSession {
        if (this.networkManager == null) {
            this.networkManager = UserSessionImpl.create(this)
        }

        return this.networkManager as UserSession
    }

    /**
     * Inflated with the first caller's parent context and reused for every later caller; it is not
     * attached to parentView here.
     */
    fun getStaticWebView(parentView: ViewGroup): WebView {
        if (staticWebView == null) {
            staticWebView =
                View.inflate(parentView.context, R.layout.static_webview_layout, null) as WebView
            staticWebView!!.clipToPadding = false
        }

        return staticWebView!!
    }

    /**
     * Uses the gateway's recommendation API; a background-level trim clears and nulls it.
     */
    fun getRecommendationService(): RecommendationService {
        if (recommendationService == null) {
            var androidId = getDeviceInfo().getAndroidId()
            var model = getDeviceInfo().getModel()
            var brand = getDeviceInfo().getBrand()
            recommendationService = RecommendationServiceImpl(
                androidId,
                model,
                brand,
                getApiGateway().getRecommendationApi(),
                network
            )
        }
        return recommendationService!!
    }

    /**
     * Reads the shop client twice, but the client's lazy returns the same instance both times; the
     * push manager is created here if it does not exist yet.
     */
    fun getOrderService(): OrderService {
        if (orderService == null) {
            var androidId = getDeviceInfo().getAndroidId()
            var model = getDeviceInfo().getModel()
            var brand = getDeviceInfo().getBrand()
            var shopApi = getShopClient().getShopApi()
            var shopAuthenticator = getShopClient().getShopAuthenticator()
            orderService = OrderServiceImpl(
                androidId,
                model,
                brand,
                shopApi,
                shopAuthenticator,
                getPushManager()
            )
        }

        return orderService!!
    }

    /**
     * Destroys and drops the view, so the next getStaticWebView call inflates a fresh one.
     */
    fun releaseWebView() {
        if (staticWebView != null) {
            staticWebView!!.destroy()
            staticWebView = null
        }
    }

    fun getAnalytics(): AnalyticsTracker {
        return lazyAnalytics.value
    }

    override fun onActivityResumed(activity: Activity) {
        inForeground = true
    }

    /**
     * Moving from one activity to another keeps inForeground true, because the ActivityManager
     * check still finds this package in the foreground.
     */
    override fun onActivityStopped(activity: Activity) {
        if (!isAppRunningInForeground()) {
            inForeground = false
        }
    }

    /**
     * Every accessor returns the instance set in onCreate; since bbwApplication is lateinit,
     * reading it before then throws.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var bbwApplication: BBWApplication
            private set

        fun getInstance(): BBWApplication = bbwApplication

        fun getAppInstance(): BBWApplication = bbwApplication

        fun getApplication(): BBWApplication = bbwApplication

        /**
         * The JVM name application() keeps this getter from clashing with the getApplication()
         * function above.
         */
        @get:JvmName("application")
        val application: BBWApplication
            get() = bbwApplication

        /** The same application, as the screens that read it as a property name it. */
        @get:JvmName("instance")
        val instance: BBWApplication
            get() = bbwApplication
    }

    // The session, service APIs and managers that the screens and the view-model factory read,
    // each built on first use against the URLs of the loaded config.
    val sessionManager: SessionManager by lazy { SessionManager.newInstance(this) }
    val connectivityMonitor: ConnectivityMonitor by lazy { ConnectivityMonitor(this) }
    val connectionManager: ConnectionManager by lazy { ConnectionManager(this) }
    /**
     * The JVM name analyticsTracker() keeps this getter from clashing with getAnalyticsTracker()
     * below.
     */
    @get:JvmName("analyticsTracker")
    val analyticsTracker: BBWAnalyticsTracker by lazy { BBWAnalyticsTracker() }
    fun getAnalyticsTracker(): BBWAnalyticsTracker = analyticsTracker
    val bbwServiceAPI: BBWShopApiService by lazy {
        // NetworkSetup.standInRedirect() adds an interceptor only when it returns non-null;
        // authentication goes through BBWAuthenticator with the session manager.
        BBWServiceShopAPILoader.Builder(this, sessionManager).endpoint(appConfig?.shopUrl.orEmpty())
            .metricsEndpoint(appConfig?.mgtUrl.orEmpty()).addAuthenticator(BBWAuthenticator(sessionManager, this))
            .apply { NetworkSetup.standInRedirect()?.let { addInterceptor(it) } }.build()
    }
    val bondServiceApi: BBWBondService by lazy {
        // Uses the same endpoint fallback as the bond client, and the token interceptor reads from
        // the session manager.
        BBWBondServiceApiLoader.Builder(this, sessionManager)
            .endpoint(appConfig?.bondServiceUrl ?: getString(R.string.bond_services_url))
            .addInterceptor(BondAuthTokenInterceptor(sessionManager)).build()
    }
    val moduleServiceAPI: BBWModuleServiceAPI by lazy {
        BBWModuleServiceAPILoader.Builder(this, sessionManager).endpoint(appConfig?.mgtUrl.orEmpty()).build()
    }
    /**
     * The managers share lbDataKit's disk cache, memory cache and preferences, so the first access
     * to any of them also creates the data kit and the service API it uses.
     */
    val memberManager: MemberManager by lazy {
        MemberManager(lbDataKit.diskCache, lbDataKit.lruCache, lbDataKit.sharedPreferences,
            bondServiceApi.memberService, sessionManager, analyticsTracker)
    }
    val wishListManager: WishListManager by lazy {
        WishListManager(lbDataKit.diskCache, lbDataKit.lruCache, lbDataKit.sharedPreferences,
            bbwServiceAPI.listService, bbwServiceAPI.shopService, connectivityMonitor)
    }
    val walletManager: WalletManager by lazy {
        WalletManager(lbDataKit.diskCache, lbDataKit.lruCache, lbDataKit.sharedPreferences, moduleServiceAPI.moduleService)
    }
    /** The menu's change check that the base screen's presenter runs for the screens that listen. */
    val navigationManager: NavigationManager by lazy {
        NavigationManager(lbDataKit.diskCache, lbDataKit.lruCache, moduleServiceAPI.navigationService)
    }
    /** The animation files' host (the stand-in server on this machine when "standin.url" is set). */
    val lottieService: LottieService by lazy {
        LottieAPILoader.Builder(this, System.getProperty("standin.url") ?: Constants.Url.LOTTIE_URL)
            .sessionManager(sessionManager).build().getLottieService()
    }



    /**
     * Another name for releaseWebView.
     */
    fun destroyShopView() = releaseWebView()

    /** The home modules' image loader (it fills Fresco's caches ahead of the modules' views). */
    private val lazyBatchImageService = lazy { BatchImageLoader.newInstance(this) }
    fun getBatchImageService(): BatchImageService = lazyBatchImageService.value

    /** The data kit (memory, disk and preference stores) that the screens' view models are built with. */
    val lbDataKit: LBDataKit by lazy { LBDataKitLoader.newInstance(this) }

    fun getHttpClient(): HttpClient {
        return lazyHttpClient.value

    }

    fun getEnvironment(): Environment {
        return lazyEnvironment
    }

    private fun getApiClient(): ApiClient {
        return lazyApiClient.value
    }

    fun getShopClient(): ShopClient {
        return lazyShopClient.value
    }

    fun getBondClient(): BondClient {
        return lazyBondClient.value
    }

    fun getPushManager(): PushManager {
        return lazyPushManager.value
    }

    val apiKeyManager: ApiKeyManager
        get() = getApiKeyManagerProperty()

    fun getApiKeyManagerProperty(): ApiKeyManager {
        return lazyApiKeyManager.value
    }

    fun getCacheStore(): CacheStore {
        return lazyCacheStore.value
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Three groups of levels: running-level trims empty the media cache and report foreground low
     * memory; UI_HIDDEN reports backgrounding; background levels also drop the web view, services
     * and session. Any other level only reaches super.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            // We're running low on memory. Try to get rid of some stuff.
            TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_CRITICAL -> {
                if (mediaCache != null) {
                    for (resource in mediaCache?.keys.orEmpty()) {
                        mediaCache?.removeResource(resource)
                    }
                }
                appEventTracker.track(AppEvent.OnSystemLowMemoryWhileAppInForeground)
            }

            TRIM_MEMORY_UI_HIDDEN -> {
                appEventTracker.track(AppEvent.OnAppBackgrounded)
            }

            // Release as much memory as the process can.
            TRIM_MEMORY_MODERATE, TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_COMPLETE -> {
                if (mediaCache != null) {
                    for (resource in mediaCache?.keys.orEmpty()) {
                        mediaCache?.removeResource(resource)
                    }
                }

                if (staticWebView != null) {
                    releaseWebView()
                }

                // Only these three services and the session are reset; the product, inventory and
                // store services, the session gateway and the clients keep their instances.
                if (orderService != null) {
                    orderService?.clear()
                    orderService = null
                }

                if (recommendationService != null) {
                    recommendationService?.clear()
                    recommendationService = null
                }
                if (wishlistService != null) {
                    wishlistService?.clear()
                    wishlistService = null
                }
                // The next read of network creates a new session through getNetworkManager.
                if (networkManager != null) {
                    networkManager?.clear()
                    networkManager = null
                }

                // The Fresco listener set up in onCreate turns this event into the low-severity
                // background trim.
                appEventTracker.track(AppEvent.OnSystemLowMemoryWhileAppInBackground)
            }
        }
    }
}
