/*
 * Filters wallet data into one of two lists for a details screen. init records which list is
 * wanted and, unless the screen was opened from a large offer, asks the wallet manager for data
 * with this model as listener. The manager later calls deliverWalletData, which keeps the matching
 * wrappers and posts them to offersList. onCleared removes the listener so no data reaches a
 * cleared model.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.model.ApiError
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManager
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract

/**
 * View model for Rewards and Offers
 * Requests data from the wallet
 */
class WalletOffersRewardsDetailsViewModel(private val walletManager: WalletManagerContract) : BaseViewModel(), WalletManager.WalletListener {

    private val offersLazy = lazy { SingleLiveData<ArrayList<RewardsOrOfferWrapper>>() }
    /**
     * init must set this before data is delivered; at the default 0 neither branch matches, so
     * every delivery posts an empty list.
     */
    private var detailType: Int = 0

    override fun isDialogRequired() = false

    override fun retrievalError(error: ApiError?) {}

    override fun deliverWalletData(wrappers: ArrayList<RewardsOrOfferWrapper>?, isOnBoardingRequired: Boolean, dataDirty: Boolean) {

        val outList = arrayListOf<RewardsOrOfferWrapper>()
        wrappers?.forEach { rewardsOrOfferWrapper ->
            // 101 keeps non-loyalty offers, 102 keeps loyalty-related offers
            val condition = (detailType == 101 && rewardsOrOfferWrapper.associatedOffer != null
                    && rewardsOrOfferWrapper.associatedOffer?.loyaltyRelatedOffer != true) || (detailType == 102
                    && rewardsOrOfferWrapper.associatedOffer != null && rewardsOrOfferWrapper.associatedOffer?.loyaltyRelatedOffer == true)
            if (condition) {
                outList.add(rewardsOrOfferWrapper)
            }
        }
        // A null wrappers argument still posts an empty list.
        offersList.postValue(outList)
    }

    val offersList: SingleLiveData<ArrayList<RewardsOrOfferWrapper>>
        get() = offersLazy.value

    /**
     * Initialise and retrieve data from the wallet
     */
    fun init(detailType: Int, isFromLargeOffer: Boolean) {
        // Set before the request is made, so deliverWalletData filters by the new type.
        this.detailType = detailType
        // When isFromLargeOffer is true, no request is made and this call puts nothing into
        // offersList.
        if (!isFromLargeOffer) {
            walletManager.retrieveOfferRewardsData(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        walletManager.removeListener(this)
    }
}
