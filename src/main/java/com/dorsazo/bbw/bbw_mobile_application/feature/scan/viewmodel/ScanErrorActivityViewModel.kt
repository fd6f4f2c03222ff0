/*
 * Backs the scan error screen by writing the scan relaunch flag and passing a barcode on to the
 * wish list manager.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.lists.util.WishListManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

class ScanErrorActivityViewModel(
    private val sharedPreferencesContract: LBDSharedPreferencesContract,
    private val wishManager: WishListManagerContract
) : BaseViewModel() {
    fun setScanRelaunch(isScanRelaunch:Boolean){
        // Writes the IS_SCAN_RELAUNCH key that ScanBarcodeViewModel reads through isRelaunch.
        sharedPreferencesContract.saveBooleanValue("IS_SCAN_RELAUNCH", isScanRelaunch)
    }

    fun saveScan(barcode:String){
        wishManager.saveBarcode(barcode)
    }
}
