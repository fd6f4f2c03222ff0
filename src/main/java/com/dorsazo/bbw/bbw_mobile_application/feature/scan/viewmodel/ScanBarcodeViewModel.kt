/*
 * Drives the barcode scan screen: a scanned code is looked up through ShopService, the product id
 * of the first hit is used to fetch product details, and each outcome reaches the view as one-shot
 * SingleLiveData events instead of return values. Camera permission results arrive through the
 * PermissionCallback override and set isPermissionAvailable along with matching events. Flash
 * state and a relaunch flag are kept as booleans in shared preferences. The relaunch key is the
 * same one that ScanErrorActivityViewModel writes.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel

import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.service.ShopService
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.permission.PermissionCallback

class ScanBarcodeViewModel(
    private val shopService: ShopService,
    private val connectivityMonitor: ConnectivityMonitor,
    private val preferencesContract: LBDSharedPreferencesContract
) : BaseViewModel(), PermissionCallback {

    var isPermissionAvailable = false
    val hideLoadingState by lazy { SingleLiveData<Boolean>() }
    val turnOffFlashIfOn by lazy { SingleLiveData<Boolean>() }
    val showProductDetails by lazy { SingleLiveData<ProductItem>() }
    val setConnectionError by lazy { SingleLiveData<String>() }
    val setScanFailed by lazy { SingleLiveData<Boolean>() }
    val setPermissionDenied by lazy { SingleLiveData<Boolean>() }
    val explainPermissionRequest by lazy { SingleLiveData<Boolean>() }
    val setPermissionAvailable by lazy { SingleLiveData<Boolean>() }
    val requestCameraPermission by lazy { SingleLiveData<Pair<Int, Boolean>>() }
    val saveFlashState by lazy { SingleLiveData<Boolean>() }
    val trackCameraPermissionAndScanSelected by lazy { SingleLiveData<Boolean>() }

    /**
     * Starts the lookup for a scan. When offline, it emits hide-loading, flash-off and the barcode
     * itself on setConnectionError, then returns without making any request. When online,
     * getProductDetails runs only if the first hit has a productId. An empty result or a search
     * error ends in showScanFailure.
     */
    fun getMatchingProduct(barcodeId: String) {

        if (!connectivityMonitor.isConnectionAvailable()) {

            hideLoadingState.postValue(true)
            turnOffFlashIfOn.postValue(true)
            setConnectionError.postValue(barcodeId)
            return
        }

        compositeDisposable.add(shopService.searchProducts(barcodeId, 0, 1)
            .subscribe({
                if ((it != null) && (it?.hits?.isNullOrEmpty() == false)) {
                    // A first hit without a productId is reported as a scan failure.
                    it?.hits?.get(0)?.productId?.let { productID ->
                        getProductDetails(productID)
                    } ?: showScanFailure()
                } else {

                    showScanFailure()
                }
            }, {

                showScanFailure()
            }))
    }

    private fun getProductDetails(productId: String) {
        // On success the fetched product goes to showProductDetails. On failure it emits the same
        // four events as showScanFailure, in the same order.
        compositeDisposable.add(shopService.retrieveProductDetails(productId).subscribe({

            hideLoadingState.postValue(true)
            turnOffFlashIfOn.postValue(true)
            showProductDetails.postValue(it)
        }, {

            hideLoadingState.postValue(true)
            saveFlashState.postValue(true)
            turnOffFlashIfOn.postValue(true)
            setScanFailed.postValue(true)
        }))
    }

    /**
     * Shared failure path. Unlike the offline path, it also signals saveFlashState before the
     * flash is turned off.
     */
    private fun showScanFailure() {
        hideLoadingState.postValue(true)
        saveFlashState.postValue(true)
        turnOffFlashIfOn.postValue(true)
        setScanFailed.postValue(true)
    }

    /**
     * Writes the same key that isFlashOnInPreviousLaunch reads.
     */
    fun saveFlashState(state: Boolean) {
        preferencesContract.saveBooleanValue("FLASH_STATE", state)
    }

    fun isFlashOnInPreviousLaunch(): Boolean = preferencesContract.getBooleanValue("FLASH_STATE")

    /**
     * Reads the key that setScanRelaunch here and in ScanErrorActivityViewModel writes.
     */
    fun isRelaunch(): Boolean = preferencesContract.getBooleanValue("IS_SCAN_RELAUNCH")

    fun setScanRelaunch(isScanRelaunch: Boolean) {
        preferencesContract.saveBooleanValue("IS_SCAN_RELAUNCH", isScanRelaunch)
    }

    /**
     * Results with any other request code are ignored. A status outside 0, 2, 3 and 4 only posts
     * false to trackCameraPermissionAndScanSelected and leaves isPermissionAvailable unchanged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, status: Int) {
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // Status 4: denied, 2: rationale needed, 3 or 0: permission usable
            if (status == 4) {
                isPermissionAvailable = false
                setPermissionDenied.postValue(true)
            }

            if (status == 2) {
                isPermissionAvailable = false
                explainPermissionRequest.postValue(true)
            }

            val statusNoPermissionFound =
                (status == 3) || (status == 0)

            // Posted for every matching result: true for status 0 or 3, false otherwise. For
            // example, status 4 posts setPermissionDenied and then false here.
            trackCameraPermissionAndScanSelected.postValue(statusNoPermissionFound)

            if (statusNoPermissionFound) {
                isPermissionAvailable = true
                setPermissionAvailable.postValue(true)
            }
        }
    }

    fun requestCameraPermission() {
        // The view receives the request code paired with true. The answer has to come back with
        // CAMERA_PERMISSION_CODE for onRequestPermissionsResult to act on it.
        requestCameraPermission.postValue(Pair(CAMERA_PERMISSION_CODE, true))
    }

    companion object {
        const val CAMERA_PERMISSION_CODE = 1001
    }
}
