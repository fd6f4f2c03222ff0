/*
 * Declares the wallet manager's operations: loading, refreshing and offer-rewards retrieval
 * reported through WalletManager.WalletListener callbacks, listener registration, teardown, and a
 * LiveData status stream.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.presenter

import androidx.lifecycle.LiveData
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.OfferCallStatus

interface WalletManagerContract {

    fun retrieveWalletData(listListener: WalletManager.WalletListener)

    /**
     * Unlike the other retrieval calls, the listener here may be null.
     */
    fun refreshWalletData(isFromError: Boolean, listListener: WalletManager.WalletListener?)

    fun retrieveOfferRewardsData(listListener: WalletManager.WalletListener)

    fun destroy()

    fun addListener(listListener: WalletManager.WalletListener)

    fun removeListener(listListener: WalletManager.WalletListener)

    fun getWalletStatus(): LiveData<OfferCallStatus>
}
