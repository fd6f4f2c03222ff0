/*
 * Builds a rewards summary from wallet offers and loyalty points, and tells the view whether to
 * show it. loadRewardsSummary subscribes to the wallet status, then asks the wallet and member
 * managers for data with this object as the listener. Each callback records a load state or a
 * value and then calls updateLiveData, which recomputes visibility and the reward count. The
 * summary is visible only when both states are 0 and the last wallet delivery was not dirty.
 * onCleared removes the forever observer that loadRewardsSummary added.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel

import androidx.lifecycle.Observer
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract

open class RewardsSummaryViewModel(private val memberManager: MemberManagerContract,
                                   private val walletManager: WalletManagerContract): BaseViewModel(),
        WalletManager.WalletListener, MemberManager.MemberListener, Observer<OfferCallStatus> {

    private val visibilityLiveData by lazy { SingleLiveData<Boolean>() }
    val setVisibility: SingleLiveData<Boolean>
        get() = visibilityLiveData
    /**
     * Pair of reward count and whether loyalty points are negative.
     */
    private val rewardsCountLiveData by lazy { SingleLiveData<Pair<Int, Boolean>>() }
    val setRewardsCount: SingleLiveData<Pair<Int, Boolean>>
        get() = rewardsCountLiveData
    /**
     * Pair of current points and points still needed to reach the goal.
     */
    private val loyaltyDataLiveData by lazy { SingleLiveData<Pair<Int, Int>>() }
    val setLoyaltyData: SingleLiveData<Pair<Int, Int>>
        get() = loyaltyDataLiveData

    /**
     * Last loyalty item that had points info, replayed when the wallet status reaches DataLoaded.
     */
    private var loyaltyItem: LBALoyaltyItem? = null

    /**
     * Set by each wallet delivery; while true the summary stays hidden.
     */
    private var walletDataDirty = false

    // Rewards count state variables
    private var rewardsCount = 0
    private var currentPoints = 0
    private var pointsBelowZero = false

    // Loading state variables: 0 = loaded, 1 = loading, -1 = error
    private var loyaltyLoadState: Byte = -1
    private var walletLoadState: Byte = -1

    /**
     * Example: both states 0 and data clean, rewardsCount 0 and currentPoints -5 gives hidden;
     * rewardsCount 2 with the same points gives shown.
     */
    private fun updateLiveData() {
        val shouldShowRewardItem = walletLoadState == 0.toByte() && loyaltyLoadState == 0.toByte()
                && !walletDataDirty

        val displayRewards = shouldShowRewardItem && !(rewardsCount == 0 && currentPoints < 0)
        setVisibility.postValue(displayRewards)
        setRewardsCount.postValue(Pair(rewardsCount, pointsBelowZero))
    }

    // region Wallet methods
    override fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean) {
        walletDataDirty = dataDirty
        // Counts only wrappers whose associated offer is flagged loyalty-related; a null list
        // counts 0.
        rewardsCount = wrappers?.filter {
            it.associatedOffer != null &&
                    it.associatedOffer?.loyaltyRelatedOffer!!
        }?.size ?: 0
        setRewardsCount.postValue(Pair(rewardsCount, pointsBelowZero))
        updateLiveData()
    }

    override fun retrievalError(error: ApiError?) {
        // Posts zero rewards but leaves rewardsCount and both load states as they were.
        setRewardsCount.postValue(Pair(0, pointsBelowZero))
    }

    override fun startLoading() {
        // Hides the summary until deliverLoyaltyData sets this state back to 0.
        loyaltyLoadState = 1
        updateLiveData()
    }

    override fun loadComplete() {
        // Do nothing
    }

    /**
     * Receives wallet status changes through the observeForever call in loadRewardsSummary.
     */
    override fun onChanged(callStatus: OfferCallStatus) {
        if (callStatus == null) return

        when (callStatus) {
            OfferCallStatus.DataLoaded -> {
                walletLoadState = 0
                // Replays the cached loyalty item so points are posted again; with nothing cached
                // it only marks loyalty as loaded.
                deliverLoyaltyData(loyaltyItem)
            }
            OfferCallStatus.Error -> walletLoadState = -1
            else -> walletLoadState = 1
        }
        updateLiveData()
    }
    // endregion

    // region Member methods
    override fun deliverError() {
        loyaltyLoadState = -1
        updateLiveData()
    }

    override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {
        // Marked loaded even when the item or its points info is null, in which case no loyalty
        // data is posted.
        loyaltyLoadState = 0
        if (lbaLoyaltyItem != null && lbaLoyaltyItem.programPointsInfo != null) {
            lbaLoyaltyItem.programPointsInfo!!.apply {
                this@RewardsSummaryViewModel.loyaltyItem = lbaLoyaltyItem
                this@RewardsSummaryViewModel.currentPoints = this.currentPoints
                lbaLoyaltyItem.memberStatusPointsInfo?.let {
                    // A member status other than "Active" counts as zero points.
                    if ("Active" != it.status) {
                        this@RewardsSummaryViewModel.currentPoints = 0
                    }
                }
                val points = this@RewardsSummaryViewModel.currentPoints
                val pointsToNextView =
                        if (points <= this.goalPoints) this.goalPoints - points else 0
                pointsBelowZero = points < 0
                setLoyaltyData.postValue(Pair(points, pointsToNextView))
            }
        }
        updateLiveData()
    }
    // endregion

    override fun isDialogRequired() = false

    override fun onCleared() {
        walletManager.getWalletStatus().removeObserver(this)
        super.onCleared()
    }

    fun loadRewardsSummary() {
        // This observer stays attached until onCleared removes it.
        walletManager.getWalletStatus().observeForever(this)
        walletManager.retrieveWalletData(this)
        memberManager.getLoyaltyData(false, this)
    }
}
