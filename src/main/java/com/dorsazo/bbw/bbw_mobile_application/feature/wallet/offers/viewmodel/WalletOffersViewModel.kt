/*
 * Listens to the wallet manager and turns its answers into one-shot events. attachListener stores
 * a nav path and requests data. deliverWalletData filters that data and posts it with the stored
 * offers date, while retrievalError posts only the date. Both answers stop pull-to-refresh first,
 * and removeListener ends the subscription.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

class WalletOffersViewModel(
    private val walletManager: WalletManagerContract,
    private val sharedPref: LBDSharedPreferencesContract
) : BaseViewModel(), WalletManager.WalletListener {

    val removePullToRefresh: SingleLiveData<Void> by lazy {
        SingleLiveData<Void>()
    }

    val showOfferAndDeals: SingleLiveData<Pair<ArrayList<RewardsOrOfferWrapper>, Long>> by lazy {
        SingleLiveData<Pair<ArrayList<RewardsOrOfferWrapper>, Long>>()
    }

    val showNoOfferView: SingleLiveData<Long> by lazy {
        SingleLiveData<Long>()
    }

    /**
     * Set by attachListener; while it is null, no module item passes the filter in
     * deliverWalletData.
     */
    private var navPath: String? = null

    override fun deliverWalletData(
        wrappers: ArrayList<RewardsOrOfferWrapper>?,
        isOnBoardingRequired: Boolean,
        dataDirty: Boolean
    ) {
        removePullToRefresh.postValue(null)
        val lastUpdatedTime = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
        val rewardPerks = ArrayList<RewardsOrOfferWrapper>()
        wrappers?.forEach {
            // An offer is kept only when loyaltyRelatedOffer is exactly false; a null or true flag
            // fails this check, so such wrappers fall through to the module-item test below.
            if (it.associatedOffer != null && it.associatedOffer?.loyaltyRelatedOffer == false) {
                rewardPerks.add(it)
            } else if (it.moduleItem != null && navPath != null && navPath.equals(it.moduleItem?.navPath, ignoreCase = true)) {
                rewardPerks.add(it)
            }
        }
        // An empty result is still posted here, not through showNoOfferView, so the screen must
        // handle an empty list itself.
        showOfferAndDeals.postValue(rewardPerks to lastUpdatedTime)
    }

    override fun isDialogRequired(): Boolean {
        return false
    }

    override fun retrievalError(error: ApiError?) {
        removePullToRefresh.postValue(null)
        val lastUpdatedTime = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
        showNoOfferView.postValue(lastUpdatedTime)
    }

    fun attachListener(navPath: String?) {
        // Stored before the request so the filter in deliverWalletData sees it when data arrives.
        this.navPath = navPath
        walletManager.retrieveWalletData(this)
    }

    fun checkForUpdatedOffersAndDeals() {
        walletManager.refreshWalletData(false, this)
    }

    fun removeListener() {
        walletManager.removeListener(this)
    }
}
