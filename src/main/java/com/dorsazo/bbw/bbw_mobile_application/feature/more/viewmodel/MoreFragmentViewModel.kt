/*
 * Drives the More screen by building the submenu from the cached navigation menu and feeding it to
 * a reused adapter exposed through data binding. Taps, logout and fingerprint toggles are turned
 * into one-shot events. updateMoreMenu starts the flow: it reads the memory cache and then the
 * disk, stores a disk result in memory, and selects the More entry. It then filters biometric rows
 * by hardware support and finally calls setSubMenuData. Each refresh also starts the inherited
 * rewards summary load.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel

import androidx.databinding.ObservableField

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter.MoreAdapter
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

class MoreFragmentViewModel(
    private val sessionManager: SessionManagerContract,
    private val diskCacheContract: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract,
    private val bbwAccountService: AccountService,
    private val fingerPrintHarderDetected: Boolean,
    memberManager: MemberManagerContract,
    walletManager: WalletManagerContract
) : RewardsSummaryViewModel(memberManager, walletManager) {

    /**
     * Actions the fragment observes through methodInvoke. LOG_OUT_COMPLETE is posted only by
     * logout; the other three are forwarded from menu taps.
     */
    enum class ObserveMoreMenuItem {
        LOG_OUT_COMPLETE,
        OPEN_QA_TOOLS,
        PRIVACY_LEGAL,
        LOG_OUT

    }


    //Properties
    var biometricsEnabled: Boolean = false
    var fingerPrintEnabled: Boolean = false
    var adapter: MoreAdapter? = null
    /**
     * Holds the last filtered submenu. It is replaced only when a menu with a More entry and a
     * non-null submenu is applied.
     */
    var subMenuItems: List<LBASubMenuItem> = ArrayList()


    //Events
    private val methodInvokeLazy = lazy { SingleLiveData<ObserveMoreMenuItem>() }
    private val menuItemClickedLazy = lazy { SingleLiveData<LBASubMenuItem>() }
    private val fingerPrintToggleLazy = lazy { SingleLiveData<Boolean>() }
    private val adapterLazy = lazy { ObservableField<MoreAdapter>() }

    //Adapter Event
    val adapterEvent: ObservableField<MoreAdapter>
        get() = adapterLiveData

    //Finger Print Event
    val fingerPrintOptionToggled: SingleLiveData<Boolean>
        get() = fingerPrintToggleLiveData

    /**
     * Reports a fingerprint option toggle to observers of the property with the same name.
     */
    fun fingerPrintOptionToggled(enabled: Boolean) {
        fingerPrintToggleLiveData.postValue(enabled)
    }

    val methodInvoke: SingleLiveData<ObserveMoreMenuItem>
        get() = methodInvokeLiveData

    val onMenuItemClicked: SingleLiveData<LBASubMenuItem>
        get() = menuItemClickedLiveData

    //Internal Property getters
    private val fingerPrintToggleLiveData get() = fingerPrintToggleLazy.value

    private val adapterLiveData get() = adapterLazy.value

    private val methodInvokeLiveData get() = methodInvokeLazy.value

    private val menuItemClickedLiveData get() = menuItemClickedLazy.value

    /**
     * Does nothing when no auth token is stored. Otherwise it fires the server logout request and
     * tracks its disposable. The local sign-out and the LOG_OUT_COMPLETE event follow immediately
     * rather than waiting for the request's outcome, whose success and error are both ignored.
     */
    fun logout() {
        sessionManager.getToken(SessionManager.AUTH_HEADER)?.run {
            bbwAccountService.logout(this).subscribe(object : SingleObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: ResponseBody) {

                }

                override fun onError(e: Throwable) {

                }

            })
            val performanceReporterIntegrationLayer = AppPerformanceReporter.instance
            performanceReporterIntegrationLayer.addSessionProperty("authStatus", "unAuthorized")
            sessionManager.signOut()
            methodInvokeLiveData?.postValue(ObserveMoreMenuItem.LOG_OUT_COMPLETE)
        }
    }

    fun onMenuItemClicked(item: LBASubMenuItem) {
        menuItemClickedLiveData?.postValue(item)
    }


    /**
     * The adapter is built once and refilled on later calls. ObservableField only notifies when
     * the stored reference changes, so later calls depend on setData for the refresh.
     */
    fun setSubMenuData() {
        if (adapter == null) {
            adapter = MoreAdapter(this)
        }
        adapter?.setData(subMenuItems)
        adapterLiveData?.set(adapter)
    }

    /**
     * Drops items with no type and keeps TouchID items only when fingerprint hardware was
     * detected, rewriting their placeholder in place. For example, [TouchID "Enable
     * {biometricType}", null type, other type] gives ["Enable Biometrics", other] with hardware,
     * and only [other] without it.
     */
    fun updateMenuForFingerPrint(subMenu: List<LBASubMenuItem>): List<LBASubMenuItem> {
        val filteredMenus = ArrayList<LBASubMenuItem>()

        subMenu.filter {
            it.type != null
        }.forEach {
            if (it.type == LBASubMenuItem.SubMenuItemType.TouchID) {
                if (fingerPrintHarderDetected) {
                    it.text?.let { text ->
                        if (text.isNotEmpty() && text.contains("{biometricType}")) {
                            it.text = text.replace("{biometricType}", "Biometrics")
                        }
                    }
                    filteredMenus.add(it)
                }
            } else {
                filteredMenus.add(it)
            }

        }
        return filteredMenus
    }

    /**
     * A memory hit applies the menu at once. Otherwise the disk read runs asynchronously and its
     * result is cached in memory, so later refreshes take the synchronous path; errors are only
     * reported.
     */
    fun updateMoreMenu() {
        loadRewardsSummary()
        (memoryCacheContract.get("navigation_menu.json") as LBANavigationMenuResponse?)?.apply {
            applyNavigationMenu(this)
        } ?: run {
            compositeDisposable.add(diskCacheContract.getAsync(
                LBANavigationMenuResponse::class.java,
                "navigation_menu.json",
                "navigation_menu.json"
            ).subscribe({
                onNavigationMenuLoaded(this, it)
            }, {
                onNavigationMenuError(it)
            })
            )
        }
    }

    /**
     * LOG_OUT_COMPLETE falls to the else branch and is not posted here.
     */
    fun onMenuItemClicked(observeItemClick: ObserveMoreMenuItem) {
        when (observeItemClick) {
            ObserveMoreMenuItem.OPEN_QA_TOOLS -> methodInvokeLiveData.postValue(ObserveMoreMenuItem.OPEN_QA_TOOLS)
            ObserveMoreMenuItem.PRIVACY_LEGAL -> methodInvokeLiveData.postValue(ObserveMoreMenuItem.PRIVACY_LEGAL)
            ObserveMoreMenuItem.LOG_OUT -> methodInvokeLiveData.postValue(ObserveMoreMenuItem.LOG_OUT)
            else -> {
            }
        }
    }



    /**
     * A null menu is not cached but is still passed on, where it ends processing without changing
     * the submenu.
     */
    private fun onNavigationMenuLoaded(
        moreFragmentViewModel: MoreFragmentViewModel,
        navigationMenu: LBANavigationMenuResponse?
    ) {
        navigationMenu?.let { moreFragmentViewModel.memoryCacheContract.set(
            "navigation_menu.json",
            it
        ) }
        moreFragmentViewModel.applyNavigationMenu(navigationMenu)
    }

    /**
     * Only the first top-level item of type More is used. A missing item or submenu returns early
     * and keeps the current adapter contents.
     */
    private fun applyNavigationMenu(navigationMenu: LBANavigationMenuResponse?) {
        val menuItem =
            navigationMenu?.data?.firstOrNull { it.type == LBAMenuItem.NavMenuItemType.More }
                ?: return

        subMenuItems = updateMenuForFingerPrint(menuItem.subMenu ?: return)
        setSubMenuData()
    }

    private fun onNavigationMenuError(it: Throwable) {
        val performanceReporterIntegrationLayer = AppPerformanceReporter.instance
        performanceReporterIntegrationLayer.logException(it)
    }



}
