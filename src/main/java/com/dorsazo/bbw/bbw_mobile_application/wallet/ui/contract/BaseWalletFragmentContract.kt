/*
 * Contract a wallet child fragment implements on top of ModuleActionListener: it toggles its
 * content view, launches slide-left activities, receives its WalletFragmentContract parent and
 * handles activity results.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract

import android.content.Intent

import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener

interface BaseWalletFragmentContract : ModuleActionListener {
    fun toggleViewVisibility(showContentView: Boolean)
    fun startSlideLeftActivity(newIntent: Intent)
    fun setParentListener(walletFragmentContract: WalletFragmentContract)
    fun activityReEnter(resultCode: Int, data: Intent)
}
