/*
 * Drives the splash screen's startup. The constructor starts five jobs: session restore, the
 * navigation menu, the app config, a cached-member check and a data migration. Each job reports
 * back by calling proceedToNextScreen. That method posts END_START_UP_MOMENT on every call and
 * uses the shared remainingStartupSteps counter to swallow the first four calls, so only the fifth
 * and any later call chooses a destination from the session state. Results reach the screen
 * through one SingleLiveData of NavigationEvent values, while the fetched config and menu are
 * written to both the memory and disk caches. The view model is its own LifecycleOwner so it can
 * observe the login manager's LiveData; that lifecycle is started in init and destroyed in
 * onCleared.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.AppError
import com.dorsazo.bbw.bbw_mobile_application.api.BondLoginApiManager
import com.dorsazo.bbw.bbw_mobile_application.api.resumeErrorWithWrappedError
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.ConfigService
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.NavigationService
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.common.datamigration.DataMigrationManager
import com.dorsazo.bbw.bbw_mobile_application.common.datamigration.contract.DataMigrationManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter.LogLevel
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.google.common.base.Strings
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Implements MemberListener so that getLoyaltyData can report back to this object. It also
 * implements DataMigrationListener so that the migration's outcome counts as one startup step.
 */
class SplashActivityViewModel(
    private val memoryCacheContract: LBDCacheContract,
    private val diskCacheContract: LBDDiskCacheContract,
    private val preferencesContract: LBDSharedPreferencesContract,
    private val sessionManager: SessionManagerContract,
    private val navigationService: NavigationService,
    private val accountService: AccountService,
    private val wishListManager: WishListManagerContract,
    private val configService: ConfigService,
    private val memberManager: MemberManagerContract,
    private val bondAuthService: BondAuthService
) : BaseViewModel(),
    MemberManager.MemberListener, DataMigrationManagerContract.DataMigrationListener,
LifecycleOwner {

    /**
     * Created on first access; getMethodInvoke and navigationEvents both return this same
     * instance, so the screen sees one event stream whichever getter it uses.
     */
    private val methodInvokeLiveData: SingleLiveData<NavigationEvent> by lazy { SingleLiveData() }
    /**
     * Receives the same compositeDisposable as this view model, so its subscriptions sit in the
     * same container as the ones added through addDisposable.
     */
    val bondLoginApiManager: BondLoginApiManager = BondLoginApiManager(sessionManager, compositeDisposable,accountService,bondAuthService,preferencesContract)
    /**
     * Must be declared after bondLoginApiManager, because Kotlin initialises properties top to
     * bottom and this constructor takes that manager.
     */
    private val dataMigrationManager: DataMigrationManager = DataMigrationManager(preferencesContract, sessionManager, bondLoginApiManager)
    enum class NavigationEvent {
        NAVIGATE_TO_LOGIN,
        NAVIGATE_TO_DASHBOARD_SCREEN,
        NAVIGATE_TO_APP_BENEFIT,
        END_START_UP_MOMENT,
        ROOTED_DEVICE
    }

    companion object {
        /**
         * 1000 * 60 * 60 * 24 = 86,400,000, which is computed as an Int and still fits before it
         * widens to Long.
         */
        private const val DAY_MILLIS : Long = (1000 * 60 * 60 * 24)
    }

    // Startup callbacks still to be absorbed before navigation is decided
    private var remainingStartupSteps = 4


    /**
     * Assigned in createSession's doOnSuccess, which runs before the flatMap and the final
     * onSuccess that read it. Any other read before a refresh succeeds would throw.
     */
    @Suppress("UNNECESSARY_LATEINIT")
    private lateinit var loginResponse: Customer


    /**
     * The registry holds a reference to this view model as its owner.
     */
    @SuppressLint("StaticFieldLeak")
    private val lifecycleRegistry: LifecycleRegistry =
        LifecycleRegistry(this)

    /**
     * The lifecycle is moved to ON_START before createSession runs. LiveData only delivers to
     * observers whose owner is at least STARTED, so the login observers registered there would
     * otherwise receive nothing.
     */
    init {
        memoryCacheContract.evictFromCache("bbw_PRODUCT_CACHE_KEY")
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        createSession()
        loadNavigationMenu()
        loadAppConfig()
        loadMemberData()
        wishListManager.clearWishlistEventCache()
        dataMigrationManager.handleDataMigration(this)
    }

    /**
     * ON_DESTROY already detaches observers bound to this owner. The explicit removals and the
     * member listener removal also release anything still registered on the shared managers.
     */
    override fun onCleared() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        bondLoginApiManager.error.removeObservers(this)
        bondLoginApiManager.success.removeObservers(this)
        memberManager.removeListener(this)
        super.onCleared()
    }

    /**
     * Uses the disk copy when a refresh timestamp exists and is at most one day old. Otherwise it
     * fetches, and falls back to the disk copy if the fetch fails. Either path calls
     * proceedToNextScreen exactly once.
     */
    private fun loadAppConfig() {
        val appConfigRefresh: Long? = memoryCacheContract["APP_CONFIG_REFRESH"]
        // Example: a refresh stored 3,600,000 ms ago gives 3,600,000 <= 86,400,000, so the cached
        // config is used. A missing timestamp or one 90,000,000 ms old triggers the network call.
        val isAge24Hours = appConfigRefresh != null &&
                (System.currentTimeMillis() - appConfigRefresh as Long) <= DAY_MILLIS
        if (isAge24Hours) {
            loadCachedAppConfig()
        } else {
            configService.getBBWAppConfig()
                .subscribe(object : SingleObserver<BBWAppConfigResponse> {

                    override fun onSubscribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }

                    override fun onSuccess(appInitializationResponse: BBWAppConfigResponse) {
                        // Fills in any blank contact labels before the response is cached, so the
                        // cached copies always carry non-empty values.
                        appInitializationResponse.appLabelConfig =
                            getCCDefaultValue(appInitializationResponse.appLabelConfig)
                        // Stores the fetch time that the next call compares against DAY_MILLIS.
                        memoryCacheContract["APP_CONFIG_REFRESH"] = System.currentTimeMillis()
                        memoryCacheContract["app_config.json"] =
                            appInitializationResponse
                        diskCacheContract["app_config.json"] = appInitializationResponse
                        proceedToNextScreen()
                    }

                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logEvent(LogLevel.WARNING,
                            "AppConfig API Failure",
                            hashMapOf("configCache" to e.message)
                        )
                        // A failed fetch does not call proceedToNextScreen itself.
                        // loadCachedAppConfig does, which keeps this job at one counted step.
                        loadCachedAppConfig()
                    }
                })
        }
    }

    private fun loadNavigationMenu() {
        navigationService.getNavigationMenu(true)
            .subscribe(object : SingleObserver<LBANavigationMenuResponse> {

                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                // The menu is kept in memory for this run and on disk for later runs.
                override fun onSuccess(lbaNavigationMenuResponse: LBANavigationMenuResponse) {
                    memoryCacheContract["navigation_menu.json"] =
                        lbaNavigationMenuResponse
                    diskCacheContract["navigation_menu.json"] =
                        lbaNavigationMenuResponse
                    proceedToNextScreen()
                }

                // A menu failure is logged and still counts as a finished step, so startup never
                // waits on this call.
                override fun onError(e: Throwable) {
                    AppPerformanceReporter.getInstance().logEvent(LogLevel.WARNING,
                        "Navigation API Failure",
                        hashMapOf("navCache" to e.message),
                        false
                    )
                    proceedToNextScreen()
                }
            })
    }

    private fun loadMemberData() {
        // Signed-out users have no member to check, so the step is counted immediately.
        if (!sessionManager.isUserAuthenticated) {
            proceedToNextScreen()
            return
        }
        diskCacheContract.getAsync(Member::class.java, "MEMBER_CACHE_KEY")
            .subscribe(object : SingleObserver<Member> {

                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(member: Member) {
                    // A cached member without loyaltyStatus is dropped from both caches, so
                    // neither copy is read later. The step counts either way.
                    if (member.loyaltyStatus == null) {
                        memoryCacheContract.evictFromCache("MEMBER_CACHE_KEY")
                        diskCacheContract.removeFromDisk("MEMBER_CACHE_KEY")
                    }
                    proceedToNextScreen()
                }

                override fun onError(e: Throwable) {
                    AppPerformanceReporter.getInstance().logException(e)
                    proceedToNextScreen()
                }
            })
    }

    /**
     * Reads the config saved on disk by an earlier successful fetch and puts it back into the
     * memory cache. A read failure is logged and still counts as the step.
     */
    private fun loadCachedAppConfig() {
        diskCacheContract.getAsync(
            BBWAppConfigResponse::class.java,
            "app_config.json",
            "app_config.json"
        )
            .subscribe(object : SingleObserver<BBWAppConfigResponse> {

                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(response: BBWAppConfigResponse) {
                    memoryCacheContract["app_config.json"] = response
                    proceedToNextScreen()
                }

                override fun onError(e: Throwable) {
                    AppPerformanceReporter.getInstance().logException(e)
                    proceedToNextScreen()
                }
            })
    }

    /**
     * Example: with the counter at 4, calls one to four lower it to 0 and return. The fifth call
     * finds 0 and routes the user. Any later call also routes, because the counter stays at 0.
     */
    private fun proceedToNextScreen() {
        methodInvokeLiveData.postValue(NavigationEvent.END_START_UP_MOMENT)
        if (remainingStartupSteps > 0) {
            remainingStartupSteps--
            return
        }
        // A signed-out user with no stored email goes to the benefits screen; one with a stored
        // email goes to login.
        if (!sessionManager.isUserAuthenticated) {
            if (Strings.isNullOrEmpty(sessionManager.email)) {
                methodInvokeLiveData.postValue(NavigationEvent.NAVIGATE_TO_APP_BENEFIT)
            } else {
                methodInvokeLiveData.postValue(NavigationEvent.NAVIGATE_TO_LOGIN)
            }
        } else {
            wishListManager.retrieveWishList(false)
            // A missing loyaltyId or ENROLLMENT_STATE 1007 clears the session and starts
            // createSession again. The resulting proceedToNextScreen call decides once more, this
            // time from the reset state.
            if (Strings.isNullOrEmpty(sessionManager.loyaltyId) ||
                preferencesContract.getIntValue("ENROLLMENT_STATE") == 1007
            ) {
                sessionManager.resetData()
                createSession()
            } else if (preferencesContract.getIntValue("USER_STATE") == 1008) {
                sessionManager.resetData()
                methodInvokeLiveData.postValue(NavigationEvent.NAVIGATE_TO_APP_BENEFIT)
            } else {
                // The loyalty fetch answers through deliverLoyaltyData or deliverError, and both
                // of these navigate to the dashboard.
                memberManager.getLoyaltyData(
                    true, this
                )
            }
        }
    }

    /**
     * Examples: ("home", "id=5") gives "home|id=5", ("home", null) gives "home", and a null or
     * empty primaryPath gives null whatever the query is.
     */
    fun buildDeepLinkData(primaryPath: String?, queryParam: String?): String? {
        return if (Strings.isNullOrEmpty(primaryPath)) {
            null
        } else if (!Strings.isNullOrEmpty(queryParam)) {
            "$primaryPath|$queryParam"
        } else {
            "$primaryPath"
        }
    }

    /**
     * Chooses one of three paths. With valid cookies it refreshes the session. Without cookies but
     * still authenticated, it logs in again through bondLoginApiManager. Otherwise it counts a
     * step at once. sessionCall stays true only while the cookie refresh is in flight.
     */
    fun createSession() {
        sessionManager.sessionCall = false
        if (sessionManager.isContainValidCookies) {
            sessionManager.sessionCall = true
            // The refresh yields the Customer, then swaps the stored JWT for a member access
            // token. A failure at either stage reaches onError and handleSessionFailure.
            accountService.refreshSession()
                .doOnSuccess { customer ->
                    loginResponse = customer
                }
                .flatMap {
                    val token = bondLoginApiManager.jwtToken
                    if (token == null) {
                        // A missing JWT is turned into an error inside the chain, so it is handled
                        // as a session failure instead of throwing here.
                        Single.error(NullPointerException("No JWT token for the member access token"))
                    } else bondAuthService.getMemberAccessToken(token).resumeErrorWithWrappedError("memberAccessToken")
                }
                .subscribe(object : SingleObserver<TokenResponse> {
                    override fun onError(error: Throwable) {
                        handleSessionFailure(error)
                    }
                    override fun onSubscribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }
                    override fun onSuccess(response: TokenResponse) {
                        // The token is stored with the "Bearer " prefix already attached.
                        preferencesContract.saveStringValue("MEMBER_ACCESS_TOKEN", "Bearer ${response.accessToken}")
                        saveLoginSession(loginResponse)
                    }
                })
        } else if (sessionManager.isUserAuthenticated) {
            // These observers are bound to this view model's own lifecycle, so they fire only
            // while it is between ON_START and ON_DESTROY. An AppError is unwrapped before it is
            // classified.
            bondLoginApiManager.error.observe(this) { error ->
                if (error is AppError) {
                    handleSessionFailure(error.wrappedError)
                } else {
                    handleSessionFailure(error)
                }
            }
            bondLoginApiManager.success.observe(this) {
                saveLoginSession(it)
            }
            bondLoginApiManager.doLogin(sessionManager.privateData)
        } else {
            proceedToNextScreen()
        }
    }

    /**
     * Only an error code of 401 counts as an expired login. It resets the session, tags
     * authStatus, and runs createSession again, whose outcome then counts the step. Any other
     * error counts the step directly.
     */
    private fun handleSessionFailure(throwable: Throwable) {
        sessionManager.sessionCall = false
        val error = accountService.getErrorFromThrowable(throwable)
        if (error?.errorCode != null && error.errorCode == 401) {
            AppPerformanceReporter.getInstance().logEvent(
                LogLevel.INFO,
                "Auto logout",
                hashMapOf("appLogout" to error.message)
            )
            sessionManager.resetData()
            sessionManager.addSessionProperty("authStatus", "unAuthorized")
            createSession()
        } else {
            proceedToNextScreen()
        }
    }

    /**
     * Copies the customer into the session and counts the step. LAST_MANUAL_LOGIN_TIME is written
     * only when the stored value is zero or less, so an existing time is never overwritten.
     */
    private fun saveLoginSession(loginResponse: Customer) {
        AppUtils.setSessionEmail(loginResponse.email)
        sessionManager.updateSessionData(loginResponse)
        sessionManager.sessionCall = false
        proceedToNextScreen()
        val loginTime = preferencesContract.getLongValue("LAST_MANUAL_LOGIN_TIME")
        if (loginTime <= 0) {
            preferencesContract.saveLongValue(
                "LAST_MANUAL_LOGIN_TIME",
                System.currentTimeMillis()
            )
        }
    }

    override fun startLoading() {}

    override fun loadComplete() {}

    /**
     * A loyalty failure still lets the user into the dashboard.
     */
    override fun deliverError() {
        methodInvokeLiveData.postValue(NavigationEvent.NAVIGATE_TO_DASHBOARD_SCREEN)
    }

    override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {
        methodInvokeLiveData.postValue(NavigationEvent.NAVIGATE_TO_DASHBOARD_SCREEN)
    }

    /**
     * Returns the same object as navigationEvents.
     */
    fun getMethodInvoke(): SingleLiveData<NavigationEvent> {
        return methodInvokeLiveData
    }

    // The splash screen's names for its events, its deep path and its own lifetime: while it is
    // not showing, the view model stops listening for the member's loyalty data.
    fun navigationEvents(): SingleLiveData<NavigationEvent> = methodInvokeLiveData

    /**
     * Delegates unchanged to buildDeepLinkData.
     */
    fun buildDeepPath(path: String?, subPath: String?): String? = buildDeepLinkData(path, subPath)

    /**
     * Set only through setActive and read only by release.
     */
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Does nothing after setActive(true). onCleared removes the listener regardless of this flag.
     */
    fun release() {
        if (!active) memberManager.removeListener(this)
    }

    /**
     * The owner that createSession's observers bind to; its state is changed only in init and
     * onCleared.
     */
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Returns the given instance with its blank fields filled in, or a new BBWLabelConfig when
     * null is passed. Each field that is null or empty gets a fixed fallback value, and non-empty
     * fields are left as they are.
     */
    fun getCCDefaultValue(ccBbwLabelConfig: BBWLabelConfig?): BBWLabelConfig {
        var bbwLabelConfig = ccBbwLabelConfig
        if (bbwLabelConfig == null) {
            bbwLabelConfig = BBWLabelConfig()
        }
        if (bbwLabelConfig.onlinePhone.isNullOrEmpty()) {
            bbwLabelConfig.onlinePhone = "1-800-555-0101"
        }
        if (bbwLabelConfig.onlineTdd.isNullOrEmpty()) {
            bbwLabelConfig.onlineTdd = "1-800-555-0102"
        }
        if (bbwLabelConfig.inStorePhone.isNullOrEmpty()) {
            bbwLabelConfig.inStorePhone = "1-800-555-0103"
        }
        if (bbwLabelConfig.inStoreTdd.isNullOrEmpty()) {
            bbwLabelConfig.inStoreTdd = "1-800-555-0102"
        }
        if (bbwLabelConfig.accessibilityPhone.isNullOrEmpty()) {
            bbwLabelConfig.accessibilityPhone = "1-800-555-0104"
        }
        if (bbwLabelConfig.accessibilityLink.isNullOrEmpty()) {
            bbwLabelConfig.accessibilityLink =
                "https://www.shop.example/customer-care/accessibility-policy.html"
        }
        return bbwLabelConfig
    }

    /**
     * A completed migration and a failed one both count as exactly one startup step.
     */
    override fun onDataMigrationCompleted() {
        proceedToNextScreen()
    }

    override fun onDeliverError(e: Throwable) {
        proceedToNextScreen()
    }

}
