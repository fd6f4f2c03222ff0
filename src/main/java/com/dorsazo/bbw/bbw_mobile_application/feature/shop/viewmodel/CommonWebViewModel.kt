/*
 * Drives a shop web view screen: it fetches session cookies before a page loads, keeps loading and
 * tap-to-retry flags in observable fields, and turns link messages posted by the page into events
 * for the screen. fetchCookies stores the URL and passes this object as the cookie listener, so
 * fetchStart, fetchComplete and fetchError arrive as callbacks, and only a completion with valid
 * cookies posts that stored URL to loadUrl. Connectivity is watched from construction, and a
 * network error is posted only when the connection goes from available to lost. The cached
 * navigation menu, read from the in-memory cache before the disk cache, decides whether a page
 * link may switch to a native screen. The retryFailure flag is set by showTapToRetry and cleared
 * by the load and retry paths, and retryLoadFailureUrl acts only while it is set.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.model.WebPostMessage
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.model.WhiteListPageId
import com.alvenia.libs.datakit.LBDataKit
import com.alvenia.libs.network.util.RxUtils

class CommonWebViewModel(val connectivityMonitor: ConnectivityMonitor?, val sessionManager: SessionManagerContract?,
                         val lbDataKit: LBDataKit?) : BaseViewModel(), SessionManager.CookieListener {
    /**
     * Receives currentUrl after a successful cookie fetch, and null from tapToRetryClick.
     */
    private val loadUrl = MutableLiveData<String>()
    private val loadContainer = MutableLiveData<Boolean>()
    private val tapToRetry by lazy { ObservableField<Boolean>() }
    private val loading by lazy { ObservableField<Boolean>() }
    private val showNetworkError = MutableLiveData<Boolean>()
    private val launchExternalBrowserEvent = SingleLiveData<String>()
    private val loadUrlInWebViewEvent = SingleLiveData<String>()
    private val launchWebViewActivityEvent = SingleLiveData<String>()
    private val onOrderDetailButtonClickEvent = SingleLiveData<String>()
    private val switchToNativeEvent = SingleLiveData<Pair<LBAMenuItem.NavMenuItemType, String?>>()
    private val showWebView = SingleLiveData<Boolean>()
    private val trackWebViewLoadFailEvent = SingleLiveData<Void>()

    /**
     * Starts true, so the first lost-connection event already posts a network error.
     */
    private var networkAvailable = true
    /**
     * Saved by fetchCookies and read later in fetchComplete, so it must be set before the cookie
     * fetch starts.
     */
    private var currentUrl = ""
    /**
     * Zero means no expiry is pending. processPostMessage sets it and extendSessionTime consumes
     * it.
     */
    private var sessionExpiryTime: Long = 0
    private var retryFailure = false

    /**
     * The subscription starts at construction, so connectivityMonitor must be usable by then. A
     * null monitor means nothing is observed.
     */
    init {
        observeConnectivity()
    }

    private fun resolveLinkUrl(postMessage: WebPostMessage): String? {
        val href = postMessage.link?.href ?: return null
        return if (href.startsWith("http")) href else "${postMessage.link?.origin}$href"
    }

    private fun showWebViewAfterLoad() {
        showWebView.postValue(true)
        loading.set(false)
        tapToRetry.set(false)
    }


    /**
     * A response found in the LRU cache decides the answer, even when it has no Shop item. The
     * disk cache is read only when the LRU cache has no response.
     */
    private fun hasShopMenuInCache(): Boolean {
        // Check in-memory LRU cache first
        val lruCacheResponse = lbDataKit?.lruCache?.get("navigation_menu.json") as LBANavigationMenuResponse?
        val inLruCache = lruCacheResponse?.let { hasShopMenuItem(it) }
        if (inLruCache != null) return inLruCache
        // Fall back to disk cache
        val diskResponse = lbDataKit?.diskCache?.get(LBANavigationMenuResponse::class.java, "navigation_menu.json", null)
        return hasShopMenuItem(diskResponse)
    }

    /**
     * A null response or null data counts as no Shop item.
     */
    private fun hasShopMenuItem(navigationResponse: LBANavigationMenuResponse?): Boolean {
        val menuItems = navigationResponse?.data ?: return false
        return menuItems.any { it.type == LBAMenuItem.NavMenuItemType.Shop }
    }

    private fun showLoading() {
        loading.set(true)
        tapToRetry.set(false)
    }

    /**
     * distinctUntilChanged drops repeated equal events. The disposable is registered with
     * addDisposable, so the subscription is tied to this view model.
     */
    private fun observeConnectivity() {
        val disposable = connectivityMonitor?.listenToConnectivityChange(false)
                ?.distinctUntilChanged()
                ?.compose(RxUtils.applyObservableSchedulers())
                ?.subscribe { onConnectivityChanged(it) }
        if (disposable != null) addDisposable(disposable)
    }


    /**
     * Connected then disconnected posts true. A second disconnected event posts nothing, and
     * reconnecting only resets the flag without posting.
     */
    private fun onConnectivityChanged(connectivityEvent: ConnectivityMonitor.ConnectivityEvent) {
        if (!connectivityEvent.isConnectionAvailable && networkAvailable) showNetworkError.postValue(true)
        networkAvailable = connectivityEvent.isConnectionAvailable
    }

    fun displayLoading(): ObservableField<Boolean> {
        return loading
    }

    fun displayTapToRetry(): ObservableField<Boolean> {
        return tapToRetry
    }

    /**
     * Extends only when a page message supplied an expiry, then resets it to 0, so each recorded
     * expiry is used at most once.
     */
    fun extendSessionTime() {
        if (sessionExpiryTime == 0L) return
        sessionManager?.extendCookieTimeout(sessionExpiryTime)
        sessionExpiryTime = 0
    }

    /**
     * Clears retryFailure, then loads the URL saved by fetchCookies, but only when the session
     * manager reports valid cookies. Otherwise it shows tap-to-retry.
     */
    override fun fetchComplete() {
        if (sessionManager?.isContainValidCookies() == true) {
            retryFailure = false
            hideTapToRetry(false)
            loadUrl.postValue(currentUrl)
        } else showTapToRetry()
    }

    fun fetchCookies(url: String) {
        currentUrl = url
        sessionManager?.fetchCookies(this)
    }

    override fun fetchError() {
        showTapToRetry()
    }

    override fun fetchStart() {
        showLoading()
    }

    /**
     * Posts true when offline and false when online. With no monitor it posts nothing.
     */
    fun handleErrorState() {
        connectivityMonitor?.let { showNetworkError.postValue(!it.isConnectionAvailable()) }
    }

    /**
     * Matches the URL by substring against the first bizRate entry of the cached app config, or
     * "survey.bizrate.com" when none is cached. It returns true when the link went to the external
     * browser. A null URL returns false.
     */
    fun handleWebViewPopUpLinkClick(url: String?): Boolean {
        if (url?.contains(lbDataKit?.diskCache?.get(BBWAppConfigResponse::class.java, "app_config.json")?.webHooks?.bizRateSurveyModel?.getOrNull(0)
                        ?: "survey.bizrate.com") == true) {
            launchExternalBrowserEvent.postValue(url)
            return true
        }
        return false
    }

    /**
     * true shows the spinner for a new load. false reveals the loaded web view and hides both
     * spinner and retry.
     */
    fun hideTapToRetry(isLoading: Boolean) {
        retryFailure = false
        if (isLoading) showLoading()
        else showWebViewAfterLoad()
    }

    fun isConnectionAvailable(): Boolean {
        return connectivityMonitor?.isConnectionAvailable() == true
    }

    /**
     * Only the exact text "ON" enables review, so a cached "OFF" or "on" returns false.
     */
    fun canShowAppReview(): Boolean {
        val config = lbDataKit?.diskCache?.get(BBWAppConfigResponse::class.java, "app_config.json", null)
        // Defaults to ON when no config value is cached
        return (config?.appLabelConfig?.inAppReviewAndroid?: "ON") == "ON"
    }

    /**
     * Substring match against the first cached checkout hook, falling back to
     * "/en_US/COSummary-Submit".
     */
    fun isUrlFromSubmitOrder(url: String): Boolean {
        return url.contains(lbDataKit?.diskCache?.get(BBWAppConfigResponse::class.java, "app_config.json", null)?.webHooks?.inAppReviewCheckout?.getOrNull(0)
                ?: "/en_US/COSummary-Submit")
    }

    /**
     * Cookies are checked only when (there is no session manager or the user is authenticated) and
     * a Shop menu is cached. In every other case this returns true. With a null session manager
     * and a cached Shop menu it returns false.
     */
    fun isValidCookies(): Boolean {
        if ((sessionManager == null || sessionManager.isUserAuthenticated()) && hasShopMenuInCache()) {
            return sessionManager?.isContainValidCookies() == true
        }
        return true
    }

    fun processPostMessage(postMessage: WebPostMessage?) {
        // Navigation happens only when the link's external flag is present. true opens the href
        // externally, or an empty string when the href is null. false routes natively or loads in
        // the web view.
        if (postMessage?.link?.external != null) {
            if (postMessage.link?.external == true) launchExternalBrowserEvent.postValue(postMessage.link?.href ?: "")
            else {
                val pageId = postMessage.data?.pageId?.let { WhiteListPageId.fromString(it) }
                // Native routing needs an authenticated session, a cached Shop menu and a page id
                // that WhiteListPageId recognises. Otherwise the resolved URL loads in the web
                // view.
                if (sessionManager != null && sessionManager.isUserAuthenticated() && hasShopMenuInCache()
                        && pageId != null) {
                    routePageId(pageId, resolveLinkUrl(postMessage))
                    // Returning here skips recording the session expiry below.
                    return
                } else {
                    val url = resolveLinkUrl(postMessage)
                    if (url != null)
                        loadUrlInWebViewEvent.postValue(url)
                }
            }
        }
        // Runs for messages without a link too, so an authenticated page can report its session
        // expiry on its own.
        if (sessionManager != null && sessionManager.isUserAuthenticated() && postMessage != null) {
            postMessage.sessionExpiry?.let { sessionExpiryTime = it.toLong() }
        }
    }

    /**
     * Page ids without a branch are ignored, so the link is neither loaded nor routed.
     */
    private fun routePageId(pageId: WhiteListPageId?, url: String?) {
        when(pageId) {
            WhiteListPageId.TOP_OFFERS -> postSwitchToNative(LBAMenuItem.NavMenuItemType.Wallet,LBASubMenuItem.SubMenuItemType.Offers)
            WhiteListPageId.REWARDS -> postSwitchToNative(LBAMenuItem.NavMenuItemType.Wallet,LBASubMenuItem.SubMenuItemType.Rewards)
            WhiteListPageId.PRODUCT_INGREDIENTS -> postSwitchToNative(LBAMenuItem.NavMenuItemType.More,LBASubMenuItem.SubMenuItemType.ProductIngredients, url)
            WhiteListPageId.EDIT_PAYMENT -> postSwitchToNative(LBAMenuItem.NavMenuItemType.More,LBASubMenuItem.SubMenuItemType.MyPaymentMethods)
            WhiteListPageId.PRIVACY_POLICY -> launchWebViewActivityEvent.postValue(url)
            WhiteListPageId.ORDER_DETAILS -> onOrderDetailButtonClickEvent.postValue(url)
            WhiteListPageId.PDP_SUBSCRIPTION, WhiteListPageId.AUTO_REFRESH_PROGRAM -> postSwitchToNative(LBAMenuItem.NavMenuItemType.Shop, extraUrl = url)
            else -> Unit
        }
    }

    private fun postSwitchToNative(menuItemType: LBAMenuItem.NavMenuItemType,
                                   subMenuItemType: LBASubMenuItem.SubMenuItemType? = null, extraUrl: String? = null) {
        // The in-memory menu is used when present, and the disk copy is used otherwise.
        val lruCacheResponse = lbDataKit?.lruCache?.get("navigation_menu.json") as LBANavigationMenuResponse?
        val savedNavigationItem = lruCacheResponse ?: lbDataKit?.diskCache?.get(LBANavigationMenuResponse::class.java, "navigation_menu.json", null)
        // When the cached menu has no item of menuItemType nothing is posted and the link stays
        // in the web view.
        val menuItem = savedNavigationItem?.data?.firstOrNull { it.type == menuItemType } ?: return
        val url = if (subMenuItemType != null) {
            val subItem = menuItem.subMenu?.firstOrNull { it.type == subMenuItemType }
            extraUrl?.let { "${subItem?.path}/extraUrl/$it" } ?: subItem?.path
        } else extraUrl?.let { "${menuItem?.path}|$it" } ?: menuItem?.path
        switchToNativeEvent.postValue(Pair(menuItemType, url))
    }

    /**
     * Does nothing unless showTapToRetry has marked a failure that has not since been cleared.
     */
    fun retryLoadFailureUrl(url: String?) {
        if (retryFailure) {
            hideTapToRetry(true)
            loadUrlInWebViewEvent.postValue(url)
        }
    }

    fun setRetryFailure(isRetryFailure: Boolean) {
        retryFailure = isRetryFailure
    }

    /**
     * Hides the web view and raises the load-failure tracking event with a null value, in addition
     * to setting the retry flags.
     */
    fun showTapToRetry() {
        retryFailure = true
        showWebView.postValue(false)
        loading.set(false)
        tapToRetry.set(true)
        trackWebViewLoadFailEvent.postValue(null)
    }

    fun tapToRetryClick() {
        retryFailure = false
        hideTapToRetry(true)
        // Posts null rather than currentUrl.
        loadUrl.postValue(null)
    }

    /**
     * Getters hand out the mutable holders themselves, so observers can also post to them.
     */
    fun getLoadUrl(): MutableLiveData<String> = loadUrl
    fun getLaunchExternalBrowserEvent(): SingleLiveData<String> = launchExternalBrowserEvent
    fun getLoadContainer(): MutableLiveData<Boolean> = loadContainer
    fun getLoadUrlInWebViewEvent(): SingleLiveData<String> = loadUrlInWebViewEvent
    fun getOnOrderDetailButtonClickEvent(): SingleLiveData<String> = onOrderDetailButtonClickEvent
    fun getShowNetworkError(): MutableLiveData<Boolean> = showNetworkError
    fun getLaunchWebViewActivityEvent(): SingleLiveData<String> = launchWebViewActivityEvent
    fun getSwitchToNativeEvent(): SingleLiveData<Pair<LBAMenuItem.NavMenuItemType, String?>> = switchToNativeEvent
    fun getShowWebView(): SingleLiveData<Boolean> = showWebView
    fun getTrackWebViewLoadFailEvent(): SingleLiveData<Void> = trackWebViewLoadFailEvent
}
