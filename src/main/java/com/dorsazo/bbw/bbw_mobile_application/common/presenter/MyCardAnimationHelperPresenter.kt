/*
 * Combines two independent loads for a card view, wallet rewards and loyalty points, into one
 * rewards display. Wallet results arrive through WalletListener callbacks and the LiveData status
 * observer, and loyalty results through MemberListener callbacks. Each path sets a byte load
 * state, then calls updateRewardsView, which picks loading, loaded or failed. Everything
 * registered in onViewReceived is removed in onDropView.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import androidx.lifecycle.Observer

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MyCardAnimationHelperContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

import java.util.ArrayList

class MyCardAnimationHelperPresenter(
    private val walletManager: WalletManagerContract,
    private val sessionManager: SessionManagerContract,
    private val memberManager: MemberManagerContract
)
    : LBABasePresenter<MyCardAnimationHelperContract>(), WalletManager.WalletListener, MemberManager.MemberListener, Observer<OfferCallStatus?> {


    /**
     * Both load states use 1 for in flight, 0 for done and -1 for failed, and updateRewardsView
     * reads them together.
     */
    private var walletLoadState = 0.toByte()
    private var loyaltyLoadState = 0.toByte()
    private var walletDataDirty: Boolean = false // set when the wallet reports its data as dirty
    private var pointsNegative: Boolean = false
    private var loyaltyItem: LBALoyaltyItem? = null
    private var rewardsCount: Int = 0
    private var currentPoints: Int = 0

    override fun onDropView() {
        // observeForever has no lifecycle owner, so without removeObserver the wallet status would
        // keep calling this presenter after the view is dropped.
        walletManager.removeListener(this)
        walletManager.getWalletStatus().removeObserver(this)
        memberManager.removeListener(this)
        super.onDropView()
    }

    /**
     * Zeroes the shown count and marks the wallet failed; the combined view then shows failure
     * unless the loyalty load is still in flight.
     */
    override fun retrievalError(error: ApiError?) {
        view?.setRewardsCount(0, pointsNegative)
        walletLoadState = -1
        updateRewardsView()
    }

    override fun startLoading() {
        if (loyaltyItem == null) {
            loyaltyLoadState = 1
            updateRewardsView()

        }
    }

    override fun loadComplete() {
        // Not used here cause handled by Observer interface.
    }

    override fun isDialogRequired(): Boolean {
        return false
    }

    override fun onViewReceived() {
        super.onViewReceived()
        val loyaltyID = sessionManager.loyaltyId
        if (!loyaltyID.isNullOrEmpty()) {
            view?.setLoyaltyId(loyaltyID)
        }
        walletManager.getWalletStatus().observeForever(this)
        walletManager.retrieveWalletData(this)

        // Get the current loyalty data
        memberManager.getLoyaltyData(false, this)
    }

    /**
     * Call this method to load rewards data and loyalty data
     */
    fun makeRewardsApiCall() {
        // The wallet is refreshed on every call, while loyalty is requested again only when no
        // item is held yet.
        walletManager.refreshWalletData(true, this)
        if (loyaltyItem == null) {
            // API called when loyalty info is not cached
            loyaltyLoadState = 1
            memberManager.getLoyaltyData(true, this)
        }
        walletLoadState = 1
    }

    /**
     * Updates the rewards views from the wallet and loyalty load states
     */
    private fun updateRewardsView() {
        // Loading takes priority: if either load is in flight, the spinner shows even if the other
        // load failed. Otherwise both states must be non-failed and the wallet data clean. For
        // example, wallet 0 with loyalty -1 falls through to onRewardsApiFail.
        when {
            walletLoadState == 1.toByte() || loyaltyLoadState == 1.toByte() -> {
                view?.showLoadingStateForRewards()
            }
            walletLoadState != (-1).toByte() && loyaltyLoadState != (-1).toByte() && !walletDataDirty -> {
                // True only for a negative balance with zero loyalty rewards; 50 points with 0
                // rewards gives false.
                val noRewards: Boolean = (currentPoints < 0) && rewardsCount == 0
                view?.rewardsLoaded(noRewards)
                view?.setRewardsCount(rewardsCount, pointsNegative)
            }
            else -> view?.onRewardsApiFail()
        }
    }

    override fun deliverError() {
        view?.setTrackerData(currentPoints = 0, nextReward = 0)
        loyaltyLoadState = -1
        updateRewardsView()
    }

    override fun deliverLoyaltyData(loyaltyItem: LBALoyaltyItem?) {
        loyaltyLoadState = 0
        if (loyaltyItem?.programPointsInfo != null) {
            this.loyaltyItem = loyaltyItem
            // For a non-Active member, the held item's currentPoints is overwritten in place, so
            // later replays from onChanged also show 0.
            if (loyaltyItem?.memberStatusPointsInfo != null
                && "Active" != loyaltyItem.memberStatusPointsInfo?.status
            ) {
                // Member is not active
                loyaltyItem.programPointsInfo?.currentPoints = 0
            }
            // check points exceeding goal points
            val points = this.loyaltyItem?.programPointsInfo?.currentPoints ?: 0
            val goalPoint = this.loyaltyItem?.programPointsInfo?.goalPoints ?: 0
            // Example: 120 points against a goal of 100 gives 0 needed rather than -20, while 30
            // points gives 70.
            val pointsNeeded: Int = if (points > goalPoint) {
                //member has exceeded the goal points
                0 // in this case points should not be subtracted from goal points
            } else {
                goalPoint - points//normal case
            }
            currentPoints = points
            pointsNegative = points < 0
            view?.setTrackerData(currentPoints = points, nextReward = pointsNeeded)
        }
        updateRewardsView()
    }

    override fun deliverWalletData(
        offerAndConsumableItems: ArrayList<RewardsOrOfferWrapper>?, isScanRequiredInWallet: Boolean,
        shouldMakeAnotherNewCall: Boolean
    ) {
        // A true value marks the data dirty, which keeps updateRewardsView out of the loaded
        // branch.
        walletDataDirty = shouldMakeAnotherNewCall
        rewardsCount = 0
        offerAndConsumableItems?.run {
            // Only items whose associated offer has loyaltyRelatedOffer set to true count; items
            // without an offer are skipped.
            rewardsCount = offerAndConsumableItems.count { it.associatedOffer?.loyaltyRelatedOffer == true }
            view?.setRewardsCount(rewardsCount, pointsNegative)
        } ?: run {
            view?.setRewardsCount(rewardsCount, pointsNegative)
        }
        updateRewardsView()
    }

    override fun onChanged(callStatus: OfferCallStatus?) {
        callStatus ?: return
        when (callStatus) {
            OfferCallStatus.DataLoaded -> {
                walletLoadState = 0
                // Replays the held loyalty item so the tracker and points are sent again alongside
                // the fresh wallet state.
                loyaltyItem?.let {
                    deliverLoyaltyData(loyaltyItem)
                }
            }
            OfferCallStatus.Error -> {
                walletLoadState = -1
            }
            else -> {
                // Any status other than DataLoaded or Error is treated as in flight.
                walletLoadState = 1
            }
        }
        updateRewardsView()
    }
}
