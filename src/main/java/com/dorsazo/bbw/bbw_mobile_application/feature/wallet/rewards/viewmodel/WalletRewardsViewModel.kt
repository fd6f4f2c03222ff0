/*
 * Receives wallet data from the wallet manager through listener callbacks and narrows it to the
 * rewards entries for one nav path. It publishes either that list or an empty-state signal, each
 * paired with a stored document date. attachListener must run first, because deliverWalletData
 * filters against the nav path it stores. Both the data and the error callbacks clear
 * pull-to-refresh before posting anything else.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

class WalletRewardsViewModel(private val walletManager: WalletManagerContract, private val sharedPref: LBDSharedPreferencesContract) : BaseViewModel(), WalletManager.WalletListener {

    private var navPath: String? = null
    /**
     * Read once, when the view model is built, and reused for every successful delivery.
     */
    private val docDate: Long = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")

    val removePullToRefresh: SingleLiveData<Void> by lazy {
        SingleLiveData<Void>()
    }

    val setNoRewardsView: SingleLiveData<Long> by lazy {
        SingleLiveData<Long>()
    }

    val setRewardsList: SingleLiveData<Pair<ArrayList<RewardsOrOfferWrapper>, Long>> by lazy {
        SingleLiveData<Pair<ArrayList<RewardsOrOfferWrapper>, Long>>()
    }

    fun attachListener(navPath: String?) {
        // Must be set before retrieval starts, since deliverWalletData compares module nav paths
        // to this value.
        this.navPath = navPath
        walletManager.retrieveWalletData(this)
    }

    fun checkOffersUpdate() {
        walletManager.refreshWalletData(false, this)
    }

    override fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean) {
        removePullToRefresh.postValue(null)

        val filteredList = ArrayList<RewardsOrOfferWrapper>()
        wrappers?.forEach {
            // Loyalty offers are kept whatever the nav path. Other entries need a module whose nav
            // path matches ignoring case, so "Rewards" matches "REWARDS", and AppUtils must also
            // accept that module.
            if (it.associatedOffer != null && it.associatedOffer!!.loyaltyRelatedOffer) {
                filteredList.add(it)
            } else if (it.moduleItem != null && it.moduleItem!!.navPath.equals(navPath, true)) {
                if (AppUtils.isValidModule(it.moduleItem)) {
                    filteredList.add(it)
                }
            }
        }
        // A null or all-filtered wrapper list ends in the empty view, which still gets the date.
        if (filteredList.isNotEmpty()) {
            setRewardsList.postValue(Pair(filteredList, docDate))
        } else {
            setNoRewardsView.postValue(docDate)
        }
    }

    fun removeListener() {
        walletManager.removeListener(this)
    }

    override fun isDialogRequired(): Boolean {
        return false
    }

    override fun retrievalError(error: ApiError?) {
        removePullToRefresh.postValue(null)
        // Read again from preferences here, not taken from the field, so an error shows the value
        // stored at that moment.
        val docDate: Long = sharedPref.getLongValue("WALLET_OFFERS_DOC_DATE")
        setNoRewardsView.postValue(docDate)
    }
}
