/*
 * Holds the dashboard screen's state and turns cache, preference and wallet data into one-shot
 * events for the screen. On creation it loads the navigation menu, first from the memory cache and
 * otherwise from disk. It registers itself as the wallet listener, and it clears the tracking
 * enrollment state from preferences, the disk cache and the memory cache. Each wallet delivery
 * then works out the rewards-expiring event, the unread offer count and the rewards cache used by
 * the in-app review prompt. The tab brightness list is built from the menu and used by the
 * brightness methods, and subscriptions go into the inherited composite disposable.
 */
package com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBANavigationMenuResponse
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.home.model.TabBrightness
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.utils.LBALogging

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DashboardViewModel(
    private val walletManager: WalletManagerContract,
    private val diskCacheContract: LBDDiskCacheContract,
    private val memoryCacheContract: LBDCacheContract,
    private val sharedPreferencesContract: LBDSharedPreferencesContract,
    private val shopService: ShopService
) : BaseViewModel(), WalletManager.WalletListener {

    /**
     * Holds one entry for each menu item whose type is non-null, rebuilt on each menu load; an
     * entry is added even when the item's text is null and the item is left out of the posted map.
     */
    private val tabBrightnessList = ArrayList<TabBrightness>()

    /**
     * Once set by updateRewardsExpiredNotification, deliverWalletData stops posting non-zero
     * expiry counts; nothing here sets it back to false.
     */
    private var rewardsExpiredNotified = false

    /**
     * Plain MutableLiveData written with value in resumeDashboard and pauseDashboard, so those
     * calls must run on the main thread.
     */
    private val dashboardResumed = MutableLiveData<Boolean>()
    private val currentNavItemValue = MutableLiveData<LBAMenuItem.NavMenuItemType>()
    /**
     * The aliases below read each lazy delegate while the object is built, so every SingleLiveData
     * here is created at construction.
     */
    private val lbaModuleLinkItemValue by lazy { SingleLiveData<HashMap<LBAModuleLink, LBAModuleItem?>>() }
    private val lbaMenuItemValue by lazy { SingleLiveData<LinkedHashMap<String, LBAMenuItem>>() }
    private val maxBrightnessValue by lazy { SingleLiveData<Boolean>() }
    private val lbaOffersCountValue by lazy { SingleLiveData<Int>() }
    private val inAppReviewValue by lazy { SingleLiveData<Boolean>() }
    private val dismissOnboardingValue by lazy { SingleLiveData<Boolean>() }
    private val showOnboardingValue by lazy { SingleLiveData<Int>() }
    private val enableAirplaneModeValue by lazy { SingleLiveData<Boolean>() }
    private val productItemValue by lazy { SingleLiveData<ProductItem>() }
    private val connectionErrorValue by lazy { SingleLiveData<Boolean>() }
    private val rewardsExpiringValue by lazy { SingleLiveData<HashMap<Int, Boolean>>() }
    /**
     * Receives the position read from the bundle in saveInstanceState.
     */
    private val extraSavedIndPosValue by lazy { SingleLiveData<Int>() }
    private val extraCheckForOnboardingValue by lazy { SingleLiveData<Boolean>() }


    private val currentNavItem = currentNavItemValue
    private val lbaModuleLinkItem = lbaModuleLinkItemValue
    private val lbaMenuItem = lbaMenuItemValue
    private val maxBrightness = maxBrightnessValue
    private val lbaOffersCount = lbaOffersCountValue
    private val inAppReview = inAppReviewValue
    private val dismissOnboarding = dismissOnboardingValue
    private val showOnboardingForRewardsCard = showOnboardingValue
    private val enableAirplaneMode = enableAirplaneModeValue
    private val mProductItem = productItemValue
    private val isRewardsExpiring = rewardsExpiringValue
    private val extraSavedIndPos = extraSavedIndPosValue
    private val extraCheckForOnboarding = extraCheckForOnboardingValue

    /**
     * Last tab passed to setCurrentNavItemType; kept so resumeDashboard can restore currentNavItem
     * after pauseDashboard has set it to null.
     */
    private var currentNavItemType: LBAMenuItem.NavMenuItemType? = null

    /**
     * Field initializers above run first, so tabBrightnessList and lbaMenuItem exist before
     * loadNavigationMenu may use them synchronously on a memory-cache hit.
     */
    init {
        loadNavigationMenu()
        // Registers this view model as the listener for deliverWalletData and retrievalError;
        // onCleared removes it again.
        walletManager.retrieveWalletData(this)
        sharedPreferencesContract.removeStoredValue("TRACKING_ENROLLMENT_STATE")
        diskCacheContract.removeFromDisk("TRACKING_ENROLLMENT_STATE")
        memoryCacheContract.evictFromCache("TRACKING_ENROLLMENT_STATE")
    }

    override fun isDialogRequired(): Boolean {
        return false
    }

    /**
     * A null response leaves the previous menu and brightness list untouched and posts nothing.
     */
    private fun populateNavigationMenu(lbaNavigationMenuResponse: LBANavigationMenuResponse?) {
        if (lbaNavigationMenuResponse == null) {
            return
        }

        val navigationMenuHashMap: LinkedHashMap<String, LBAMenuItem> = LinkedHashMap()

        tabBrightnessList.clear()

        // map is used only for its side effects. Items with null text still get a brightness entry
        // but are skipped in the map, and with duplicate text the later item replaces the value
        // while the key keeps its first position.
        lbaNavigationMenuResponse.data?.filter {
            it.type != null
        }?.map {
            tabBrightnessList.add(TabBrightness())
            navigationMenuHashMap[it.text ?: return@map null] = it
        }

        // postValue is used because this runs from the disk-cache subscription as well as from the
        // calling thread.
        lbaMenuItem.postValue(navigationMenuHashMap)
    }

    /**
     * Throttles the review prompt by time since last manual login and by how often it has been
     * shown. For example, 5 days with count 0 gives true, 10 days with count 2 gives false, and 30
     * days with count 2 gives true. Under 3 days is always false, and exactly 3, 9 or 27 days
     * matches no branch and also gives false.
     */
    private fun shouldShowAppReview(lastLogin: Long, appReviewDisplayCount: Int): Boolean {
        val minimumTime = TimeUnit.DAYS.toMillis(3)
        val frequencyTwo = TimeUnit.DAYS.toMillis(9)
        val frequencyThree = TimeUnit.DAYS.toMillis(27)
        val difference = System.currentTimeMillis() - lastLogin
        if (difference < minimumTime) {
            return false
        }
        when {
            appReviewDisplayCount == 0 && difference > minimumTime && difference < frequencyTwo -> return true
            appReviewDisplayCount <= 1 && difference > frequencyTwo && difference < frequencyThree -> return true
            appReviewDisplayCount <= 2 && difference > frequencyThree -> return true
        }
        return false
    }

    /**
     * Only runs when the app config read from disk has inAppReviewAndroid equal to "ON". It keeps
     * offers that are unexpired, unredeemed and loyalty-related, carries over their review-shown
     * flags from the previous cache, rewrites the cache and then reloads it for
     * onRewardsCacheLoaded.
     */
    private fun syncRewardsCache(offers: ArrayList<LBAAssociatedOffer>?) {
        val configResponse = diskCacheContract.get(
            BBWAppConfigResponse::class.java,
            "app_config.json"
        )

        val inAppReviewEnabled = configResponse?.appLabelConfig?.inAppReviewAndroid

        // If in app review is not enabled then do nothing.
        if (inAppReviewEnabled != "ON") {
            return
        }

        if (offers.isNullOrEmpty()) {
            return
        }

        // An empty active list returns from the whole method, so the cached rewards stay as they
        // were.
        offers.filterNotNull().filter {
            !OfferUtils.isExpired(it) &&
                    !it.storeRedeemed &&
                    !it.onlineRedeemed &&
                    it.loyaltyRelatedOffer
        }.also { activeOffers ->

            if (activeOffers.isEmpty()) {
                return
            }

            // We scan the old cached rewards and copy the app review shown status of a matching
            // cached reward onto the offer.
            diskCacheContract.get(
                Array<LBAAssociatedOffer>::class.java,
                "REWARDS_CACHE_KEY"
            )?.takeIf {
                it.isNotEmpty()
            }?.also { rewards ->
                activeOffers.map { offer ->
                    rewards.find { r ->
                        (offer.barCode != null && r.barCode == offer.barCode) ||
                                (offer.onlineOfferCode != null && r.onlineOfferCode == offer.onlineOfferCode)
                    }?.let {
                        offer.isAppReviewShown = it.isAppReviewShown
                    }
                }
            }

            // Cache the latest rewards so the previous app review shown value can be referenced.
            diskCacheContract.set("REWARDS_CACHE_KEY", activeOffers)

            // Reloads the entries just written and hands them to onRewardsCacheLoaded; load errors
            // are dropped by ignoreError.
            compositeDisposable.add(diskCacheContract.getAsync(
                Array<LBAAssociatedOffer>::class.java,
                "REWARDS_CACHE_KEY"
            ).subscribe({ rewards ->
                onRewardsCacheLoaded(rewards)
            }, {
                ignoreError(it)
            }))
        }
    }

    /**
     * Counts active offers, meaning unexpired and not redeemed in store or online, whose code is
     * absent from the list saved by markWalletNavSeen. Unlike syncRewardsCache this does not
     * require loyalty offers.
     */
    private fun updateWalletNotification(offers: ArrayList<LBAAssociatedOffer>?) {
        if (offers.isNullOrEmpty()) {
            // No rewards, so the count is reset.
            lbaOffersCount.postValue(0)
            return
        }

        diskCacheContract.getAsync(ArrayList::class.java, "PREVIOUS_WALLET_NOTIFICATION")
            .subscribe(object : SingleObserver<ArrayList<*>> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable ties the pending read to the view model's lifetime.
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    // If the saved list cannot be read, every active offer counts as unread.
                    val count = offers.filterNotNull().count {
                        !OfferUtils.isExpired(it) &&
                                !it.storeRedeemed &&
                                !it.onlineRedeemed
                    }
                    lbaOffersCount.postValue(count)
                }

                override fun onSuccess(t: ArrayList<*>) {
                    val list = t.filterIsInstance<String>()

                    // Codes are compared ignoring case. For example, with saved codes "A" and "b"
                    // and active offers A, B and C, only C is unread and 1 is posted.
                    val unReadCount = offers.filterNotNull().filter {
                        !OfferUtils.isExpired(it) &&
                                !it.storeRedeemed &&
                                !it.onlineRedeemed
                    }.map { offer ->
                        list.none {
                            it.equals(OfferUtils.getOfferCode(offer), true)
                        }
                    }.count { it }
                    lbaOffersCount.postValue(unReadCount)
                }
            })

    }

    /**
     * A memory-cache hit populates the menu synchronously. On a miss the menu loads from disk
     * asynchronously and is stored in memory, so the next call takes the fast path.
     */
    fun loadNavigationMenu() {
        val navigationMenuResponse = memoryCacheContract.get("navigation_menu.json") as LBANavigationMenuResponse?

        if (navigationMenuResponse == null) {
            try {
                compositeDisposable.add(
                    diskCacheContract.getAsync(
                        LBANavigationMenuResponse::class.java,
                        "navigation_menu.json",
                        "navigation_menu.json"
                    )
                        .subscribe({ response ->
                            memoryCacheContract.set("navigation_menu.json",response)
                            populateNavigationMenu(response)
                        }, {
                            // Load failures are only reported; the menu and brightness list stay
                            // as they were.
                            val instance = AppPerformanceReporter.getInstance()
                            instance.logException(it)
                        })
                )
            } catch (e: Exception) {
                // Catches exceptions thrown while the subscription is being set up, not errors
                // emitted by it.
                e.printStackTrace()
            }
        } else {
            populateNavigationMenu(navigationMenuResponse)
        }
    }

    /**
     * Saves the codes of the offers in the in-memory offers cache to disk as the seen list read by
     * updateWalletNotification. It does nothing when that cache is empty, and the count itself
     * only changes on the next wallet delivery.
     */
    fun markWalletNavSeen(){
        val offersCache = memoryCacheContract.get<Any>("OFFERS_CACHE_KEY")
        (offersCache as Array<LBAAssociatedOffer>?)?.let {
            val offersList = it.map { offer ->
                OfferUtils.getOfferCode(offer)
            }
            diskCacheContract.set("PREVIOUS_WALLET_NOTIFICATION", offersList)
        }
    }

    /**
     * @param pos Position of the currently selected tab
     * Check if the bottom tab needs to be brightened
     */
    fun checkBrightness(pos: Int) {
        if (tabBrightnessList.size > pos) {
            // Positions past the end of the list post false.
            maxBrightness.postValue(tabBrightnessList[pos].isFullBright)
        } else {
            maxBrightness.postValue(false)
        }
    }

    /**
     * Updates the stored brightness of the bottom tab at the given position.
     */
    fun updateBrightness(pos: Int, fullBright: Boolean) {
       // Positions past the end of the list are silently ignored.
       if (tabBrightnessList.size > pos) {
           tabBrightnessList[pos].isFullBright = fullBright
       }
    }

    /**
     * Checks if onboarding info for the rewards card needs to be shown along with airplane mode
     */
    fun checkForOnboardingInfo(){
        // The first matching branch wins, so the never-show flag beats everything else. The legacy
        // HOME_SCREEN_ONBOARDING flag marks both steps done, and step two also posts a dismiss.
        // Otherwise the first unfinished step number is posted; for example, step one done and
        // step two not done posts 2.
        when {
            sharedPreferencesContract.getBooleanValue("NEVER_SHOW_ME_TIPS") -> {
                LBALogging.i("DashboardViewModel", "Never show me tips logged")
                enableAirplaneMode.postValue(true)
            }
            sharedPreferencesContract.getBooleanValue("HOME_SCREEN_ONBOARDING") -> {
                LBALogging.i("DashboardViewModel", "Home screen onboarding already shown")
                updateHomeScreenOnboardingOne()
                updateHomeScreenOnboardingTwo()
                enableAirplaneMode.postValue(true)
            }
            !sharedPreferencesContract.getBooleanValue("HOME_SCREEN_ONBOARDING_ONE") -> {
                showOnboardingForRewardsCard.postValue(1)
            }
            !sharedPreferencesContract.getBooleanValue("HOME_SCREEN_ONBOARDING_TWO") -> {
                showOnboardingForRewardsCard.postValue(2)
            }
            else -> {
                enableAirplaneMode.postValue(true)
            }
        }
    }

    /**
     * A null list is ignored entirely, so no expiry event or count is posted.
     */
    override fun deliverWalletData(
        associatedCampaigns: ArrayList<RewardsOrOfferWrapper>?,
        isCampaignOnBoardingEnabled: Boolean,
        refreshWallet: Boolean
    ) {
        associatedCampaigns?.let {
            var numberOfRewardsExpiringToday = 0
            var numberOfRewardsExpiringTomorrow = 0
            var allRewards = ArrayList<LBAAssociatedOffer>()

            // Works in seconds because OfferUtils.getExpiryDate is compared against this value in
            // seconds.
            val currentTimeInSeconds = System.currentTimeMillis() / 1000

            for (rewardsOrOfferWrapper in it) {
                // Wrappers without an offer are skipped; non-loyalty offers still go into
                // allRewards but are not checked for expiry.
                val associatedOffer: LBAAssociatedOffer = rewardsOrOfferWrapper.associatedOffer ?: continue
                allRewards.add(associatedOffer)

                if (!associatedOffer.loyaltyRelatedOffer) {
                    continue
                }
                val expiryDateInSeconds: Long = OfferUtils.getExpiryDate(associatedOffer)

                // Counts only offers expiring strictly in the future and less than 7 days (604800
                // s) away; an expiry now, in the past or exactly 7 days ahead is left out.
                if (expiryDateInSeconds - currentTimeInSeconds in 1..604799) {
                    val current: Calendar = Calendar.getInstance()
                    val expiryDate: Calendar = Calendar.getInstance()
                    expiryDate.timeInMillis = expiryDateInSeconds * 1000L
                    // Same calendar year and day in the device's default time zone counts as
                    // today. Anything else inside the window goes into the second counter, even
                    // several days ahead.
                    if (current.get(Calendar.YEAR) == expiryDate.get(Calendar.YEAR)
                        && current.get(Calendar.DAY_OF_YEAR) == expiryDate.get(Calendar.DAY_OF_YEAR)
                    ) {
                        numberOfRewardsExpiringToday++
                    } else {
                        numberOfRewardsExpiringTomorrow++
                    }
                }
            }

            // Posts at most one entry, keyed by a count, with true meaning today. For example, 2
            // today and 1 later gives {2: true}, and nothing expiring gives {0: false}. If rewards
            // are expiring but rewardsExpiredNotified is set, an empty map is posted.
            val map = HashMap<Int, Boolean>()
            val expiringToday = numberOfRewardsExpiringToday > 0
            if (numberOfRewardsExpiringToday == 0 && numberOfRewardsExpiringTomorrow == 0) {
                map[0] = false
            } else if (!rewardsExpiredNotified) {
                if (expiringToday) {
                    map[numberOfRewardsExpiringToday] = true
                } else {
                    map[numberOfRewardsExpiringTomorrow] = false
                }
            }
            isRewardsExpiring.postValue(map)
            updateWalletNotification(allRewards)
            syncRewardsCache(allRewards)
        }
    }

    /**
     * Only rewards whose review flag is false and whose type is Birthday or Recurring, ignoring
     * case, can trigger the prompt.
     */
    private fun onRewardsCacheLoaded(rewards: Array<LBAAssociatedOffer>?) {
        if (rewards.isNullOrEmpty()) {
            return
        }

        // We take actions only if: Rewards are present, the type is either
        // Birthday or Recurring and the app review dialog is not shown.
        rewards.filter {
            it.isAppReviewShown == false &&
            (it.offerType.equals("Birthday", true) ||
                    it.offerType.equals("Recurring", true))
        }.also { filteredRewards ->
            val displayCount = sharedPreferencesContract
                .getIntValue("APP_REVIEW_DISPLAY_COUNT").let {
                // A stored count of -1 is treated as 0.
                if (it == -1) {
                    0
                } else {
                    it
                }
            }

            if (filteredRewards.isNotEmpty() && shouldShowAppReview(
                    sharedPreferencesContract.getLongValue("LAST_MANUAL_LOGIN_TIME"),
                    displayCount
            )) {
                inAppReview.postValue(true)
                // Marks every reward, not only the filtered ones, and rewrites the cache. Later
                // syncs copy the true flag onto matching offers, so those offers no longer trigger
                // the prompt.
                rewards.forEach {
                    it.isAppReviewShown = true
                }
                diskCacheContract.set("REWARDS_CACHE_KEY", rewards)
                // The incremented count moves shouldShowAppReview into its next time window.
                sharedPreferencesContract.saveIntValue(
                    "APP_REVIEW_DISPLAY_COUNT",
                    displayCount + 1
                )
            }
        }
    }

    private fun ignoreError(it: Throwable) {

    }

    /**
     * A wallet retrieval error posts the same {0: false} event as having no expiring rewards.
     */
    override fun retrievalError(errorResponse: ApiError?) {
        val map = HashMap<Int, Boolean>()
        map[0] = false
        isRewardsExpiring.postValue(map)
    }

    fun setCurrentNavItemType(current: LBAMenuItem.NavMenuItemType) {
        currentNavItemType = current
        // Uses setValue, so this must be called on the main thread.
        currentNavItem.value = current
    }

    /**
     * Reads the saved tab position and onboarding flag back out of the bundle and posts them.
     * Missing keys yield Bundle's defaults of 0 and false.
     */
    fun saveInstanceState(outState: Bundle) {
        extraSavedIndPos.postValue(outState.getInt("EXTRA_SAVED_IND_POS"))
        extraCheckForOnboarding.postValue(outState.getBoolean("EXTRA_CHECK_FOR_ONBOARDING"))
    }

    fun resumeDashboard(){
        dashboardResumed.value = true
        // Restores the tab remembered by setCurrentNavItemType, or null if none was ever set.
        currentNavItem.value = currentNavItemType
    }

    fun pauseDashboard(){
        dashboardResumed.value = false
        // Null tells observers that no tab is current while the dashboard is paused.
        currentNavItem.value = null
    }

    fun neverShowOnboarding() {
        // Once saved, this flag makes the first branch of checkForOnboardingInfo win on every
        // later check.
        sharedPreferencesContract.saveBooleanValue("NEVER_SHOW_ME_TIPS",true)
        dismissOnboarding.postValue(true)
    }

    /**
     * Unlike step two, finishing step one does not post a dismiss event.
     */
    fun updateHomeScreenOnboardingOne() {
        sharedPreferencesContract.saveBooleanValue("HOME_SCREEN_ONBOARDING_ONE",true)
    }

    fun updateHomeScreenOnboardingTwo() {
        sharedPreferencesContract.saveBooleanValue("HOME_SCREEN_ONBOARDING_TWO",true)
        dismissOnboarding.postValue(true)
    }

    override fun onCleared() {
        // Stops wallet callbacks to this view model before the base class clears its state.
        walletManager.removeListener(this)
        super.onCleared()
    }

    fun getCurrentNavItem() : LiveData<LBAMenuItem.NavMenuItemType> {
        return currentNavItem
    }

    fun getLbaModuleLinkItem() : SingleLiveData<HashMap<LBAModuleLink, LBAModuleItem?>> {
        return lbaModuleLinkItem
    }

    fun getLbaMenuItem() : SingleLiveData<LinkedHashMap<String, LBAMenuItem>> {
        return lbaMenuItem
    }

    fun getMaxBrightness() : SingleLiveData<Boolean> {
        return maxBrightness
    }

    fun getLbaOffersCount() : SingleLiveData<Int> {
        return lbaOffersCount
    }

    /**
     * True when tips were turned off or both onboarding steps were saved as done.
     */
    fun isOnBoardingShown(): Boolean {
        return sharedPreferencesContract.getBooleanValue("NEVER_SHOW_ME_TIPS") ||
                (sharedPreferencesContract.getBooleanValue("HOME_SCREEN_ONBOARDING_ONE") &&
                        sharedPreferencesContract.getBooleanValue("HOME_SCREEN_ONBOARDING_TWO"))
    }

    fun getInAppReview() : SingleLiveData<Boolean> {
        return inAppReview
    }

    fun isDashboardResumed() : LiveData<Boolean> {
        return dashboardResumed
    }

    fun getDismissOnboarding() : SingleLiveData<Boolean> {
        return dismissOnboarding
    }

    fun getShowOnboardingForRewardsCard() : SingleLiveData<Int> {
        return showOnboardingForRewardsCard
    }

    fun getEnableAirplaneMode() : SingleLiveData<Boolean> {
        return enableAirplaneMode
    }

    fun getMProductItem() : SingleLiveData<ProductItem> {
        return mProductItem
    }

    fun isConnectionError() : SingleLiveData<Boolean> {
        return connectionErrorValue
    }

    fun isRewardsExpiring() : SingleLiveData<HashMap<Int, Boolean>> {
        return isRewardsExpiring
    }

    /**
     * Posts a single-entry map only when the link exists and has a non-empty click behaviour type;
     * the item may be null.
     */
    fun resolveCTAItem(moduleLink: LBAModuleLink?, item: LBAModuleItem?) {
        moduleLink?.clickBehaviourType?.takeIf {
            it.isNotEmpty()
        }?.also {
            val itemHashMap = HashMap<LBAModuleLink, LBAModuleItem?>()
            itemHashMap[moduleLink] = item
            lbaModuleLinkItem.postValue(itemHashMap)
        }
    }

    /**
     * Null or empty ids are ignored. The details are posted on success, and the subscription is
     * added to the composite disposable.
     */
    fun getProductDetails(productId: String?) {
        if (productId.isNullOrEmpty()) {
            return
        }


        shopService.retrieveProductDetails(productId).subscribe(object : SingleObserver<ProductItem> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                // Posts true only for a ConnectException and false for any other failure.
                connectionErrorValue.postValue(e is ConnectException)
            }

            override fun onSuccess(t: ProductItem) {
                mProductItem.postValue(t)
            }
        })

    }

    /**
     * Only ever sets the flag to true, which suppresses later non-zero expiry events in
     * deliverWalletData.
     */
    fun updateRewardsExpiredNotification() {
        rewardsExpiredNotified = true
    }

    fun getExtraSavedIndPos(): SingleLiveData<Int> {
        return extraSavedIndPos
    }

    fun getExtraCheckForOnboarding(): SingleLiveData<Boolean> {
        return extraCheckForOnboarding
    }
}
