/*
 * Filters wallet data down to the deals for one screen and posts them to an adapter through
 * setDealToAdapter. Set navPath before calling retrieveOfferRewardsData, because deliverWalletData
 * reads it when the wallet manager calls back with data. Call removeListener when the screen is
 * done so the wallet manager stops calling back.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.deals.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract

class DealDetailActivityViewModel(private val walletManager: WalletManagerContract) : BaseViewModel(), WalletManager.WalletListener {

    /**
     * Compared case-insensitively with each deal's module item navPath; if both are null, the
     * comparison counts as a match.
     */
    var navPath: String? = null

    val setDealToAdapter: SingleLiveData<ArrayList<RewardsOrOfferWrapper>> by lazy {
        SingleLiveData<ArrayList<RewardsOrOfferWrapper>>()
    }

    override fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean) {
        val distinctDeals = wrappers?.filter { it.isDeal }
        val storeDeals = distinctDeals?.filter {
            // A deal with no associated offer counts as not loyalty-related.
            val isOfferLoyaltyRelated = it.associatedOffer?.loyaltyRelatedOffer ?: run { false }
            val isOfferRelatedToCurrentDeal = it.moduleItem?.navPath.equals(navPath, true)
            isOfferLoyaltyRelated || isOfferRelatedToCurrentDeal
        } ?: run { emptyList<RewardsOrOfferWrapper>() }

        // An empty or null result posts nothing, so the observer keeps whatever list it last
        // received.
        if (!storeDeals.isNullOrEmpty()) {
            setDealToAdapter.postValue(ArrayList(storeDeals))
        }
    }

    fun removeListener() {
        walletManager.removeListener(this)
    }

    override fun retrievalError(error: ApiError?) {
    }

    fun retrieveOfferRewardsData() {
        walletManager.retrieveOfferRewardsData(this)
    }

    override fun isDialogRequired() = false
}
