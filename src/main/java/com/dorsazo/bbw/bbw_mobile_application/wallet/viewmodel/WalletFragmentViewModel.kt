/*
 * Backs the wallet screen by reading cached data and posting results to observable SingleLiveData
 * fields. The wallet sub-menu comes from the navigation menu, looked up first in the memory cache
 * and then on disk. The background image for each sub-menu type is chosen from the app config.
 * Unseen offer and reward counts come from comparing cached offers with code lists saved on disk
 * by the mark-seen methods. Onboarding is shown only when the view is visible and the wallet
 * service is not loading. Wallet callbacks arrive once startRefreshWalletData registers this
 * object, and onCleared removes it from the stored manager.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem.NavMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem.SubMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.utils.LBALogging
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class WalletFragmentViewModel(
    diskCacheContract: LBDDiskCacheContract,
    memoryCacheContract: LBDCacheContract,
    private val sharedPreferences: LBDSharedPreferencesContract,
    walletManager: WalletManagerContract
) : BaseViewModel(), WalletManager.WalletListener {

    private val diskCache: LBDDiskCacheContract = diskCacheContract
    private val memoryCache: LBDCacheContract = memoryCacheContract
    val bbwBackground: SingleLiveData<BBWImageConfig> by lazy { SingleLiveData<BBWImageConfig>() }
    val navMenuResponse: SingleLiveData<List<LBASubMenuItem>> by lazy { SingleLiveData<List<LBASubMenuItem>>() }
    val offersCount: SingleLiveData<Int> by lazy { SingleLiveData<Int>() }
    val rewardsCount: SingleLiveData<Int> by lazy { SingleLiveData<Int>() }
    val showApiErrorNotification: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }
    val showOnboarding: SingleLiveData<Boolean> by lazy { SingleLiveData<Boolean>() }
    /**
     * Held as nullable and used only to read wallet status during the onboarding check and to
     * remove the listener in onCleared.
     */
    private val walletManager: WalletManagerContract? = walletManager
    /**
     * Starts false, so no onboarding is posted and isDialogRequired returns false until
     * setViewVisibility(true) is called.
     */
    private var viewVisible: Boolean = false
    /**
     * The largest nextCheck accepted so far; starting at 0 lets the first call with a positive
     * value run.
     */
    private var lastNotificationCheck: Long = 0

    /**
     * Posts the background for the given sub-menu type, or null when the config or its
     * appImageConfig is missing, the type has no mapped background, or the image source is absent.
     */
    private fun postBackgroundForType(
        response: BBWAppConfigResponse?,
        type: SubMenuItemType
    ) {
        var config: BBWImageConfig? = null
        val appConfig = response?.appImageConfig
        if (appConfig != null) {
            config = when (type) {
                SubMenuItemType.Rewards -> appConfig.walletRewardsBackground
                SubMenuItemType.Offers -> appConfig.walletOffersBackground
                SubMenuItemType.GiftCards -> appConfig.walletGcBackground
                else -> null
            }
            // The test is true when config is null, src is null, or src is empty. An empty src
            // gives isEmpty true, which is not false, so the config is dropped; a non-empty src
            // gives false and the config is kept.
            if (config?.src?.isEmpty() != false) {
                config = null
            }
        }
        bbwBackground.postValue(config)
    }

    /**
     * An empty list posts 0 without touching the disk. Otherwise an offer counts only if its code
     * matches no stored String, compared ignoring case. For example, offers coded A, B and C
     * against a stored list of ["a"] post 2.
     */
    private fun updateOffersCount(offers: ArrayList<LBAAssociatedOffer>) {
        if (offers.isEmpty()) {
            offersCount.postValue(0)
            return
        }
        diskCache.getAsync(ArrayList::class.java, "PREVIOUS_OFFERS_NOTIFICATION")
            .subscribe(object : SingleObserver<ArrayList<*>?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // Counts the offers whose code is not among the codes already marked as seen
                override fun onSuccess(strings: ArrayList<*>) {
                    offersCount.postValue(offers.asSequence().map {
                        // Entries that are not Strings are dropped before comparing.
                        strings.asSequence().map { string -> string as? String }.filterNotNull().toList()
                            .none { item ->
                                item.equals(
                                    OfferUtils.getOfferCode(
                                        it
                                    ), true
                                )
                            }
                    }.filter { it }.count())
                }

                // If the stored list cannot be read, every offer is counted as unseen.
                override fun onError(e: Throwable) {
                    offersCount.postValue(offers.size)
                }
            })
    }

    /**
     * Same counting as updateOffersCount, but the codes are compared against the list stored under
     * the rewards key.
     */
    private fun updateRewardsCount(rewards: ArrayList<LBAAssociatedOffer>) {
        if (rewards.isEmpty()) {
            rewardsCount.postValue(0)
            return
        }
        diskCache.getAsync(ArrayList::class.java, "PREVIOUS_REWARDS_NOTIFICATION")
            .subscribe(object : SingleObserver<ArrayList<*>?> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(strings: ArrayList<*>) {
                    rewardsCount.postValue(rewards.asSequence().map {
                        strings.asSequence().map { string -> string as? String }.filterNotNull().toList()
                            .none { item ->
                                item.equals(
                                    OfferUtils.getOfferCode(
                                        it
                                    ), true
                                )
                            }
                    }.filter { it }.count())
                }

                override fun onError(e: Throwable) {
                    rewardsCount.postValue(rewards.size)
                }
            })
    }

    /**
     * Posts nothing when the menu has no Wallet item. Otherwise it posts the sub-menu of the first
     * Wallet item, which may itself be null.
     */
    private fun postWalletMenu(navigationMenuResponse: LBANavigationMenuResponse) {
        navigationMenuResponse.data?.firstOrNull {
            it.type == NavMenuItemType.Wallet
        } ?: return

        navMenuResponse.postValue(
            navigationMenuResponse.data
                ?.firstOrNull { it.type == NavMenuItemType.Wallet }
                ?.subMenu
        )
    }

    /**
     * A memory hit posts at once. On a miss the menu is read from disk, and a successful read is
     * stored in memory so later calls skip the disk. A failed read is only logged and nothing is
     * posted.
     */
    private fun loadNavMenu() {
        val memoryCachedItem = memoryCache["navigation_menu.json"] as LBANavigationMenuResponse?
        if (memoryCachedItem != null) {
            postWalletMenu(memoryCachedItem)
        } else {
            diskCache.getAsync<LBANavigationMenuResponse>(
                LBANavigationMenuResponse::class.java,
                "navigation_menu.json",
                "navigation_menu.json"
            )
                .subscribe(object : SingleObserver<LBANavigationMenuResponse> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(navigationMenuResponse: LBANavigationMenuResponse) {
                        memoryCache["navigation_menu.json"] = navigationMenuResponse
                        postWalletMenu(navigationMenuResponse)
                    }

                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                    }
                })
        }
    }

    /**
     * The checks run in order: the never-show flag, then the already-shown flag, then visibility
     * and status. A null manager or status counts as not loading. When a check fails nothing is
     * posted, so the observer keeps its last value.
     */
    fun checkForOnBoardingInfo() {
        if (sharedPreferences.getBooleanValue("NEVER_SHOW_ME_TIPS")) {
            LBALogging.i("WalletPresenterFragment", "Never show me tips logged, returning")
            return
        }
        if (sharedPreferences.getBooleanValue("WALLET_ONBOARDING")) {
            LBALogging.i("WalletPresenterFragment", "Wallet onboarding already shown, returning")
            return
        }
        if (viewVisible && walletManager?.getWalletStatus()?.value != OfferCallStatus.ServiceLoading) {
            showOnboarding.postValue(true)
        }
    }

    /**
     * The wrappers and dataDirty arguments are not read. The onboarding check runs only when the
     * manager reports that onboarding is not required.
     */
    override fun deliverWalletData(
        wrappers: ArrayList<RewardsOrOfferWrapper>?,
        isOnBoardingRequired: Boolean,
        dataDirty: Boolean
    ) {
        if (!isOnBoardingRequired) {
            checkForOnBoardingInfo()
        }
    }

    /**
     * A null type does nothing. On a memory-cache miss, null is posted first so the view drops any
     * old background while the disk read runs. The config loaded from disk is not put into the
     * memory cache, so each miss reads the disk again.
     */
    fun fetchBrandMomentImage(type: SubMenuItemType?) {
        if (type == null) {
            return
        }
        val cachedConfig = memoryCache["app_config.json"] as BBWAppConfigResponse?
        if (cachedConfig != null) {
            postBackgroundForType(cachedConfig, type)
        } else {
            bbwBackground.postValue(null)
            diskCache.getAsync(
                BBWAppConfigResponse::class.java,
                "app_config.json",
                "app_config.json"
            )
                .subscribe(object : SingleObserver<BBWAppConfigResponse?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(bbwAppConfigResponse: BBWAppConfigResponse) {
                        postBackgroundForType(bbwAppConfigResponse, type)
                    }

                    override fun onError(e: Throwable) {
                        AppPerformanceReporter.getInstance().logException(e)
                    }
                })
        }
    }

    fun initializeWalletMenu() {
        loadNavMenu()
    }

    /**
     * Dialogs are requested only while the view is visible.
     */
    override fun isDialogRequired(): Boolean {
        return viewVisible
    }

    /**
     * Saves the code of every cached offer, including rewards and expired ones, so a later
     * updateOffersCount counts only offers whose codes are new.
     */
    fun markOffersSeen() {
        val offers = memoryCache["OFFERS_CACHE_KEY"] as Array<LBAAssociatedOffer>?
        if (offers != null) {
            diskCache.set("PREVIOUS_OFFERS_NOTIFICATION", offers.mapTo (ArrayList(offers.size)) {OfferUtils.getOfferCode(it) })
        }
    }

    /**
     * Saves the same full list of cached offer codes, under the rewards key, which
     * updateRewardsCount reads.
     */
    fun markRewardsSeen() {
        val offers = memoryCache["OFFERS_CACHE_KEY"] as Array<LBAAssociatedOffer>?
        if (offers != null) {
            diskCache.set("PREVIOUS_REWARDS_NOTIFICATION", offers.mapTo (ArrayList(offers.size)) {OfferUtils.getOfferCode(it) })
        }
    }

    /**
     * Sets the flag that checkForOnBoardingInfo tests first, then posts false to hide the
     * onboarding shown now.
     */
    fun neverShowOnboarding() {
        sharedPreferences.saveBooleanValue(
            "NEVER_SHOW_ME_TIPS",
            true
        )
        showOnboarding.postValue(false)
    }

    /**
     * Deregisters from the stored manager before the base class clears its own state.
     */
    public override fun onCleared() {
        walletManager?.removeListener(this)
        super.onCleared()
    }

    /**
     * Posts true only for error code 500 whose message equals "General Error" ignoring case. Any
     * other error, including null, posts false.
     */
    override fun retrievalError(error: ApiError?) {
        this.showApiErrorNotification.postValue(error != null && error.errorCode == 500 && "General Error".equals(
            error.message,
            true
        ))
    }

    fun setViewVisibility(viewVisibility: Boolean) {
        viewVisible = viewVisibility
    }

    /**
     * Calls with a nextCheck no greater than the last accepted value are ignored. For example,
     * with the last value at 100, a call with 100 returns and a call with 150 runs and stores 150.
     * The stored value advances even when no offers are cached and no count is posted.
     */
    fun startNotificationCheck(nextCheck: Long) {
        if (lastNotificationCheck >= nextCheck) {
            return
        }
        lastNotificationCheck = nextCheck

        val offers = memoryCache["OFFERS_CACHE_KEY"] as Array<LBAAssociatedOffer>?
        if (offers != null) {
            val offersList = arrayListOf<LBAAssociatedOffer>()
            val rewardsList = arrayListOf<LBAAssociatedOffer>()
            // Expired offers and offers redeemed in store or online are dropped. The remaining
            // offers are split into rewards when loyaltyRelatedOffer is set and into plain offers
            // otherwise.
            offers.filterNot { OfferUtils.isExpired(it) || it.storeRedeemed || it.onlineRedeemed }.forEach {
                if (it.loyaltyRelatedOffer) {
                    rewardsList.add(it)
                } else {
                    offersList.add(it)
                }
            }
            updateRewardsCount(rewardsList)
            updateOffersCount(offersList)
        }
    }

    /**
     * Registers with the manager given here, not the one passed to the constructor.
     */
    fun startRefreshWalletData(walletManager: WalletManagerContract) {
        walletManager.addListener(this)
    }

    /**
     * Records that wallet onboarding was shown, so later checks return early, and posts false to
     * close it.
     */
    fun updateWalletOnboarding() {
        sharedPreferences.saveBooleanValue(
            "WALLET_ONBOARDING",
            true
        )
        showOnboarding.postValue(false)
    }
}
