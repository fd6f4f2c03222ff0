/*
 * Presents a home-screen rewards tracker that combines member loyalty points, a count of
 * loyalty-linked rewards and a label taken from app config. When a view attaches, it registers for
 * wallet status updates, then either fetches wallet data or replays the wallet list it already
 * holds, and requests loyalty data. Member and wallet callbacks then push values to the view. App
 * config is read from the in-memory cache first and loaded from disk only on a miss, with the
 * loaded copy stored back in memory. The held wallet list and the loyalty error flag decide
 * whether a later attach or refresh re-requests data, and onDropView undoes each registration.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter

import androidx.lifecycle.Observer

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.MyRewardsStatusContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class MyRewardsStatusPresenter(private val diskCacheContract: LBDDiskCacheContract, private val lruCache: LBDCacheContract, private val walletManager: WalletManagerContract, private val memberManager: MemberManagerContract) : LBABasePresenter<MyRewardsStatusContract>(), WalletManager.WalletListener, MemberManager.MemberListener, Observer<OfferCallStatus> {

    /**
     * Last wallet list received; null means none has arrived yet, which makes onViewReceived
     * request data instead of replaying it.
     */
    private var rewardsWrappers: ArrayList<RewardsOrOfferWrapper>? = null

    /**
     * Set by deliverError and cleared by deliverLoyaltyData; while true, onViewReceived skips all
     * loading and leaves retrying to checkLoyaltyData.
     */
    private var loyaltyDataError: Boolean = false
    private var loyaltyItem: LBALoyaltyItem? = null

    /**
     * Storing the disk copy in memory lets later loyalty deliveries apply the text without another
     * disk read.
     */
    private fun onAppConfigLoaded(response: BBWAppConfigResponse) {
        lruCache.set("app_config.json", response)
        applyTrackerText(response)
    }

    private fun onAppConfigError(error: Throwable) {
        AppPerformanceReporter.getInstance()?.logException(error)
        view?.hideTrackerText()
    }

    /**
     * Absent or empty tracker text leaves whatever the view already shows.
     */
    private fun applyTrackerText(appConfigResponse: BBWAppConfigResponse?) {
        appConfigResponse?.appLabelConfig?.dashboardTrackerText?.let {
            if (it.isNotEmpty()) view?.setTrackerText(it)
        }
    }

    private fun fetchAppConfig() {
        compositeDisposable.add(
                diskCacheContract.getAsync(BBWAppConfigResponse::class.java, "app_config.json", "app_config.json")
                        .subscribe(::onAppConfigLoaded, ::onAppConfigError)
        )
    }

    /**
     * The wallet request is retried only after a loyalty error with no wallet list held; the
     * loader appears only on a forced refresh when no loyalty data is held.
     */
    fun checkLoyaltyData(force: Boolean) {
        if (rewardsWrappers == null && loyaltyDataError) {
            walletManager.retrieveWalletData(this)
        }

        if (force && loyaltyItem == null) view?.setLoader()
        memberManager.getLoyaltyData(force, this)
    }

    override fun deliverError() {
        loyaltyDataError = true
        loyaltyItem = null
        view?.setTrackerError()
    }

    override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {
        loyaltyDataError = false
        loyaltyItem = lbaLoyaltyItem

        var goalPoints: Int? = null
        var currentPoints: Int?
        var expiryInDb: Long = 0
        var enrollmentDate: Long = 0
        var showExpiryDateOverTracker = false
        var isActive = false

        if (lbaLoyaltyItem?.memberStatusPointsInfo != null) {
            // Expiry and enrollment dates stay 0 unless showDate is true.
            showExpiryDateOverTracker = loyaltyItem != null && loyaltyItem?.memberStatusPointsInfo?.showDate ?: false
            if(showExpiryDateOverTracker) {
                enrollmentDate = loyaltyItem?.memberStatusPointsInfo?.enrollmentDate ?: 0L
                expiryInDb = loyaltyItem?.memberStatusPointsInfo?.expiryDate ?: 0L
            }
            val status = loyaltyItem?.memberStatusPointsInfo?.status

            // Only the exact string "Active" counts; any other status, including null, marks the
            // member inactive.
            isActive = "Active" == status
            // Inactive members are shown with zero points
            if(!isActive) {
                // This writes into the delivered item itself, so the stored loyaltyItem and
                // isSpentNegative see 0 afterwards.
                loyaltyItem?.programPointsInfo?.currentPoints = 0
            }
        }

        var appConfigResponse = lruCache.get("app_config.json") as BBWAppConfigResponse?
        if (null != appConfigResponse) {
            applyTrackerText(appConfigResponse)
        }
        else {
            fetchAppConfig()
        }

        currentPoints = loyaltyItem?.programPointsInfo?.currentPoints
        goalPoints = loyaltyItem?.programPointsInfo?.goalPoints

        // The tracker updates only when both values are present; for example, a null goalPoints
        // leaves the view untouched.
        if(currentPoints != null && goalPoints != null) {
            view?.setTrackerData(currentPoints, goalPoints, isActive, expiryInDb, enrollmentDate)
        }

    }

    fun isShowDate(): Boolean {
        return loyaltyItem != null && loyaltyItem?.memberStatusPointsInfo?.showDate ?: false
    }

    /**
     * For example, currentPoints of -5 returns true, while a null item or null points returns
     * false.
     */
    fun isSpentNegative(): Boolean {
        return loyaltyItem != null && loyaltyItem?.programPointsInfo?.currentPoints ?: 0 < 0
    }

    /**
     * The list is kept even when dataDirty is true, but the view is then shown the failure state
     * instead of a count.
     */
    override fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean) {
        rewardsWrappers = wrappers
        if(dataDirty) {
            view?.onRewardsApiFail()
        }
        else if (wrappers == null) {
            view?.setRewardsCount(0)
        } else {
            // Only wrappers whose offer is flagged loyalty-related count; for example, three
            // wrappers with one flagged give 1.
            val rewardsCount = wrappers.count { it.associatedOffer?.loyaltyRelatedOffer ?: false }
            view?.setRewardsCount(rewardsCount)
        }
    }

    override fun isDialogRequired(): Boolean {
        return false
    }

    override fun loadComplete() {}

    fun makeRewardsApiCall() {
        walletManager.refreshWalletData(true, this)
    }

    /**
     * Each listener added here and the observeForever registration from onViewReceived are
     * removed, so the wallet and member managers stop calling this presenter.
     */
    override fun onDropView() {
        walletManager.removeListener(this)
        walletManager.getWalletStatus().removeObserver(this)
        memberManager.removeListener(this)
        super.onDropView()
    }

    override fun onViewReceived() {
        super.onViewReceived()
        walletManager.getWalletStatus().observeForever(this)
        if(!loyaltyDataError) {
            if (rewardsWrappers == null) {
                walletManager.retrieveWalletData(this)
            } else {
                walletManager.addListener(this)
                // Replays the held list as clean data so the view gets its count without a new
                // request.
                deliverWalletData(rewardsWrappers, false, false)
            }
            checkLoyaltyData(false)
        }
    }

    override fun retrievalError(error: ApiError?) {
        // Code 500 with message "General Error" (case-insensitive) shows no failure; every other
        // error, including null, does.
        if (error == null || error.errorCode != 500 || !"General Error".equals(error.message, true)) {
            view?.onRewardsApiFail()
        }
    }

    /**
     * The loader appears only before any loyalty data is held, so refreshes keep existing values
     * visible.
     */
    override fun startLoading() {
        if (loyaltyItem == null) {
            view?.setLoader()
        }
    }

    override fun onChanged(offerCallStatus: OfferCallStatus) {
        if(offerCallStatus == null) return
        // Any status other than DataLoaded and Error shows the rewards loading state.
        when(offerCallStatus) {
            OfferCallStatus.DataLoaded -> view?.rewardsLoaded()
            OfferCallStatus.Error -> view?.onRewardsApiFail()
            else -> view?.showLoadingStateForRewards()
        }
    }
}
