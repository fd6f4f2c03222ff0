/*
 * Presenter behind a shared base activity that handles the navigation menu, app update prompts,
 * Lottie animations and the loyalty refresh. A navigation load status is handed over once:
 * saveNavigationChanges stores it in the memory cache, and callNavigationChanges delivers it with
 * the cached menu and then evicts it. checkAppUpgrade either reuses a cached LBAUpdate or calls
 * the update service. The service result is matched to the running version, cached and
 * timestamped, and showUpgradeIfNeeded then weighs it against the version the user last declined.
 * Rx subscriptions go into compositeDisposable, so they end with the presenter.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.lottie.LottieService
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManager
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.updates.ForceUpdateService
import com.dorsazo.bbw.bbw_mobile_application.api.updates.model.LBAUpdate
import com.dorsazo.bbw.bbw_mobile_application.common.contract.BaseActivityContract
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class BaseActivityPresenter(private val forceUpdateService: ForceUpdateService,
                            private val sharedPreferences: LBDSharedPreferencesContract,
                            private val cacheContract: LBDCacheContract,
                            private val diskContract: LBDDiskCacheContract,
                            private val lottieService: LottieService,
                            private val memberManager: MemberManagerContract,
                            private val sessionManager: SessionManagerContract,
                            private val navigationManagerContract: NavigationManagerContract) :
    LBABasePresenter<BaseActivityContract>(),
    MemberManager.MemberListener {

    fun addNavigationListener(listener: NavigationManager.NavigationManagerListener) {
        navigationManagerContract.addListener(listener)
    }

    /**
     * Delivery needs both the status and the menu response in the memory cache. The status is
     * evicted whenever it was present, even if menu data was missing, so each saved status is used
     * at most once.
     */
    fun callNavigationChanges(listener: NavigationManager.NavigationManagerListener) {
        (cacheContract.get("NAVIGATION_STATUS") as Pair<AppUtils.NavigationLoadStatus, Boolean>?)?.let { loadStatus ->
            (cacheContract.get("navigation_menu.json") as LBANavigationMenuResponse?)?.let {
                it.data?.let { data ->
                    listener.deliverNavigationData(data, loadStatus)
                }
            }
            cacheContract.evictFromCache("NAVIGATION_STATUS")
        }
    }

    fun callNavigationService() {
        navigationManagerContract.getNavigationData()
    }

    /**
     * With no cached update, or 24 or more hours after the last saved check, the service is called
     * again. Otherwise the cached entry alone decides whether the prompt appears.
     */
    fun checkAppUpgrade(versionName: String) {
        cacheContract.get<LBAUpdate>(LBAUpdate::class.java.simpleName)?.let {
            if (isUpgradeReminderDue()) {
                requestForceUpdate(versionName)
            } else {
                showUpgradeIfNeeded(it as LBAUpdate)
            }
        } ?: run {
            requestForceUpdate(versionName)
        }
    }

    /**
     * The memory cache is tried first and the disk copy second. If a sub-menu type is given, only
     * that sub-item's path is returned, with no fallback to the parent's path. Null comes back
     * when either item is missing.
     */
    fun getNavigationMenuResponse(menuItemType: LBAMenuItem.NavMenuItemType,
                                  subMenuItemType: LBASubMenuItem.SubMenuItemType? = null): String? {
        val navigationMenuResponse = (cacheContract
            .get("navigation_menu.json") as LBANavigationMenuResponse?) ?:
           (diskContract.get<LBANavigationMenuResponse>(LBANavigationMenuResponse::class.java,
               "navigation_menu.json", null))
        val navMenuItem = navigationMenuResponse?.data?.firstOrNull { it.type == menuItemType }
        return if (subMenuItemType != null) {
            navMenuItem?.subMenu?.firstOrNull { it.type == subMenuItemType }?.path
        } else {
            navMenuItem?.path
        }
    }

    fun checkLoyaltyStatus() {
        // Only a session holding a non-empty loyalty id triggers the loyalty request.
        if (!sessionManager.loyaltyId.isNullOrEmpty()) {
            memberManager.getLoyaltyData(force = true, memberListener = this)
        }
    }

    /**
     * An empty URL makes no request, and a null or empty JSON result is ignored. Failures are only
     * printed, so the view keeps its current state.
     */
    fun getLottieAnimation(url: String, alt: String?) {
        if (url.isNotEmpty()) {
            compositeDisposable.add(lottieService.getLottieAnimation(url)
                .subscribe({ lottieJson ->
                    if (lottieJson != null && lottieJson.isNotEmpty()) {
                        view?.setAnimation(lottieJson, alt)
                    }
                }, {
                    it.printStackTrace()
                }))
        }
    }

    fun saveNavigationChanges(loadStatus: Pair<AppUtils.NavigationLoadStatus, Boolean>) {
        cacheContract.set("NAVIGATION_STATUS", loadStatus)
    }

    /**
     * The declined version is taken from the cached update, so this must follow a completed update
     * check. Without a cached entry, null is passed to the preference.
     */
    fun saveUserPreferenceForAppUpdate() {
        sharedPreferences.saveStringValue("KEY_USER_UPGRADE_DENIED",
            (cacheContract.get(LBAUpdate::class.java.simpleName) as LBAUpdate?)?.currentVersion)
    }

    private fun handleUpdateResponse(versionName: String,
                                     self: BaseActivityPresenter,
                                     updateList: TreeSet<LBAUpdate>) {
        // The running version is matched case-insensitively, and if several entries match, the
        // TreeSet's order picks the first one. With no match, nothing is cached and the date is
        // not saved, so the next check calls the service again.
        updateList.firstOrNull { it.currentVersion.equals(versionName, true) }?.let { updateInfo ->
            cacheContract.set(LBAUpdate::class.java.simpleName, updateInfo)
            showUpgradeIfNeeded(updateInfo)
            // This timestamp is what isUpgradeReminderDue measures against.
            sharedPreferences.saveLongValue("FORCE_UPGRADE_SAVE_DATE",
                System.currentTimeMillis())
        }
    }

    private fun requestForceUpdate(versionName: String) {
        val self = this@BaseActivityPresenter
        compositeDisposable.add(forceUpdateService.checkForUpdates()
            .subscribe({ handleUpdateResponse(versionName, self, it) },
                { logForceUpgradeFailure(it) }))
    }

    private fun logForceUpgradeFailure(error: Throwable) {
        // The failure is reported as a warning event, with the error message under the
        // "forceUpgradeCache" key.
        AppPerformanceReporter.getInstance().logEvent(AppPerformanceReporter.LogLevel.WARNING,
            "ForceUpgrade API Failure",
            hashMapOf("forceUpgradeCache" to error.message),
            false)
        error.printStackTrace()
    }

    // The update check is repeated once at least 24 hours have passed since the last saved check
    private fun isUpgradeReminderDue(): Boolean {
        val saveUpdateDate = sharedPreferences.getLongValue("FORCE_UPGRADE_SAVE_DATE")
        val noteDismissalDuration = (System.currentTimeMillis() - saveUpdateDate)
        // toHours truncates, so 23 hours 59 minutes gives 23 and the check is not yet due.
        val numbers = TimeUnit.MILLISECONDS.toHours(noteDismissalDuration)
        return (numbers >= 24L)
    }

    private fun showUpgradeIfNeeded(updateInfo: LBAUpdate) {
        val rememberUpgradeVersion = sharedPreferences.getStringValue("KEY_USER_UPGRADE_DENIED")
        // The comparison is numeric per dot-separated segment, so "10.0" sorts after "9.0"; a null
        // currentVersion counts as equal and hides the prompt once a denial is saved.
        if (rememberUpgradeVersion == null || (updateInfo.currentVersion?.let { compareVersions(it, rememberUpgradeVersion) } ?: 0) > 0) {
            view?.showAppUpgradeAvailable(updateInfo.isForce, updateInfo.changeLog)
        }
    }

    /**
     * The sign of the first differing segment decides the result. Missing segments count as "0",
     * so "1.2" equals "1.2.0". A segment that is not numeric on either side falls back to plain
     * string comparison, so "1.b" is greater than "1.a".
     */
    private fun compareVersions(first: String, second: String): Int {
        val left = first.split(".")
        val right = second.split(".")
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrNull(i) ?: "0"
            val r = right.getOrNull(i) ?: "0"
            val ln = l.toIntOrNull()
            val rn = r.toIntOrNull()
            val result = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
            if (result != 0) return result
        }
        return 0
    }

    override fun startLoading() {

    }

    override fun loadComplete() {

    }

    override fun deliverError() {

    }

    override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {

    }
}
