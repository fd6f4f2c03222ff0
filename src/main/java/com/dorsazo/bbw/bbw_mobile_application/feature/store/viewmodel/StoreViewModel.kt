/*
 * Drives the store locator screen: it turns permission, location-service and connectivity state
 * into UI actions, loads stores by zip code or by coordinates, and reports through LiveData fields
 * the view observes. The location manager gets this object as its listener at construction and is
 * released in onCleared. It calls back with coordinates, failures and enable/disable events.
 * Coordinates feed the coordinate search. Both searches send successes through postStoreResponse
 * and failures into setApiError. Every LiveData update uses postValue, so it may be issued from
 * background callbacks.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreResponse
import com.dorsazo.bbw.bbw_mobile_application.api.stores.service.StoreService
import com.dorsazo.bbw.bbw_mobile_application.common.connectivity.ConnectivityMonitor
import com.dorsazo.bbw.bbw_mobile_application.common.location.LBALocationListener
import com.dorsazo.bbw.bbw_mobile_application.common.location.LocationManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.foundationkit.permission.PermissionCallback

import java.net.ConnectException

class StoreViewModel(
    private val locationManager: LocationManagerContract,
    private val storeService: StoreService,
    private val connectivityMonitor: ConnectivityMonitor
) : BaseViewModel(), LBALocationListener, PermissionCallback {



    /**
     * Tells the view which system settings screen to open.
     */
    enum class StoreInvokeMethod {
        SHOW_APP_SETTINGS_SCREEN,
        SHOW_LOCATION_SETTINGS_SCREEN
    }

    // Static variables
    companion object {
        /**
         * Request code posted to requestLocationPermission whenever the view must ask for location
         * permission.
         */
        const val PERMISSION_CODE = 1001

    }

    // Live data
    val loaderVisibility = MutableLiveData<Boolean>()
    val setUpUi = MutableLiveData<Boolean>()
    /**
     * First value is false only for a failed coordinate search; second is the zip code or an empty
     * string; third is true when the failure was a ConnectException.
     */
    val setApiError = MutableLiveData<Triple<Boolean, String, Boolean>>()
    val toggleLocationLink = MutableLiveData<Boolean>()
    val trackGeoPreference = MutableLiveData<Boolean>()
    /**
     * Holds whether the empty result came from a zip search, plus that zip, which is null for
     * coordinate searches.
     */
    val showNoStoresForSearch = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Holds the stores to show, the zip code or null, and whether the search was by zip.
     */
    val updateUi = MutableLiveData<Triple<List<StoreItem>, String?, Boolean>>()
    val requestLocationPermission = MutableLiveData<Int>()
    val storeInvokeMethodTypes = MutableLiveData<StoreInvokeMethod>()

    // Initializer
    init {
        // Registering here means location callbacks can arrive as soon as the service is started.
        locationManager.setListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        locationManager.removeLocationManager()
    }

    /**
     * Function to validate the zip code
     */
    fun isValidZipCode(zipCode: String): Boolean {
        return StringUtils.isValidZipCode(zipCode)
    }

    /**
     * Function to update the location link status and loader view
     */
    override fun useCurrentLocationView(isRequiredCurrentLocationView: Boolean) {
        loaderVisibility.postValue(false)
        toggleLocationLink.postValue(isRequiredCurrentLocationView)
    }

    /**
     * Function to check location permission
     */
    fun detectPermissionAndLocationStatus() {

        val locationPermissionStatus = isLocationPermissionAvailable()
        val locationServiceStatus = isLocationEnabled()

        // If permission is missing but location is on, the view is asked to request permission. If
        // both are missing, app settings open. If only location is off, location settings open. If
        // both are present, location updates start, or a failure is reported when offline.
        if (!locationPermissionStatus && locationServiceStatus) {
            requestLocationPermission.postValue(PERMISSION_CODE)
        } else if (!locationPermissionStatus) {
            storeInvokeMethodTypes.postValue(StoreInvokeMethod.SHOW_APP_SETTINGS_SCREEN)
        } else if (!locationServiceStatus) {
            storeInvokeMethodTypes.postValue(StoreInvokeMethod.SHOW_LOCATION_SETTINGS_SCREEN)
        } else {
            // Check the internet connectivity
            if (!connectivityMonitor.isConnectionAvailable()) {
                // Reuses the location-failure path so the loader hides and a generic error shows.
                onLocationFailed()
                return
            }
            locationManager.startLocationService()
        }
    }

    /**
     * Function to check location permission
     */
    fun detectPermissionAndLocationStatusInternal() {

        val locationPermissionStatus = isLocationPermissionAvailable()
        val locationServiceStatus = isLocationEnabled()

        // Unlike detectPermissionAndLocationStatus, any missing piece shows the UI and asks for
        // permission, even when only the location service is off.
        if (locationPermissionStatus && locationServiceStatus) {
            startLocationService(false)
        } else {
            setUpUi.postValue(true)
            requestLocationPermission.postValue(PERMISSION_CODE)
        }
    }

    fun enableGPS() {
        if (!isLocationPermissionAvailable()) {
            storeInvokeMethodTypes.postValue(StoreInvokeMethod.SHOW_APP_SETTINGS_SCREEN)
        } else {
            storeInvokeMethodTypes.postValue(StoreInvokeMethod.SHOW_LOCATION_SETTINGS_SCREEN)
        }
    }

    /**
     * Function to return the permission status
     */
    fun isLocationPermissionAvailable(): Boolean {
        return locationManager.isPermissionAvailable()
    }

    /**
     * Function to return the location service status
     */
    fun isLocationEnabled(): Boolean {
        return locationManager.isLocationEnabled()
    }

    /**
     * Function to update the location status
     */
    fun updateLocationServicesStatus() {
        locationManager.updateLocationServicesStatus()
    }

    /**
     * Function to start the location service
     */
    fun startLocationService(isShowLanding: Boolean) {
        // The landing flag is posted first, then updates start and the loader appears until a
        // result or failure hides it.
        setUpUi.postValue(isShowLanding)
        locationManager.startLocationService()
        loaderVisibility.postValue(true)
    }

    /**
     * Function to update the location status after the permission is granted
     */
    fun handleGrantedPermission() {
        locationManager.updateLocationServicesStatus()
    }

    /**
     * Function to get stores by zip code
     */
    fun getStores(zipCode: String) {
        // An invalid zip never reaches the service; the error carries the zip and is never treated
        // as a connection failure.
        if (!StringUtils.isValidZipCode(zipCode)) {
            loaderVisibility.postValue(false)
            setApiError.postValue(Triple(true, zipCode, false))
            return
        }
        val disposable = storeService.getStores(zipCode)
            .subscribe(
                { storeResponse ->
                    postStoreResponse(storeResponse, true, zipCode)
                },
                { error ->
                    loaderVisibility.postValue(false)
                    setApiError.postValue(Triple(true, zipCode, error is ConnectException))
                }
            )
        // Stored so the subscription can be cleared with the view model.
        addDisposable(disposable)
    }

    /**
     * Function to get stores by coordinates
     */
    fun getStores(latitude: String, longitude: String) {
        val disposable = storeService.getStores(latitude, longitude)
            .subscribe(
                { storeResponse ->
                    postStoreResponse(storeResponse, false, null)
                },
                { error ->
                    loaderVisibility.postValue(false)
                    setApiError.postValue(Triple(false, "", error is ConnectException))
                }
            )
        addDisposable(disposable)
    }

    /**
     * Function to handle the receiving location objects
     */
    override fun onLocationReceived(lat: Double, longt: Double) {
        // Coordinates are passed as their Double.toString text, for example 40.5 becomes "40.5".
        getStores(lat.toString(), longt.toString())
    }

    /**
     * Function to handle the errors received from location service
     */
    override fun onLocationFailed() {
        loaderVisibility.postValue(false)
        // Posts a zip-type error with an empty zip and no connection flag.
        setApiError.postValue(Triple(true, "", false))
    }

    override fun onLocationDisabledReceived() {
        setUpUi.postValue(true)
        loaderVisibility.postValue(false)
    }

    override fun onLocationEnabledReceived() {
        locationManager.startLocationService()
    }

    /**
     * Function to handle the grant permission result
     */
    override fun onRequestPermissionsResult(requestCode: Int, status: Int) {
        // A status of 3 or 0 counts as granted. A status of 4 only shows the UI, 2 opens app
        // settings, and any status that is not granted posts false to trackGeoPreference.
        val isPermissionGranted = status == 3 || status == 0
        trackGeoPreference.postValue(isPermissionGranted)

        if (isPermissionGranted) {
            // The manager is set up before the status check so that the check runs against it.
            locationManager.setLocationManager()

            // Check the GPS status and start the location service
            handleGrantedPermission()
        }

        if (status == 4) {
           setUpUi.postValue(true)
        }

        if (status == 2) {
            storeInvokeMethodTypes.postValue(StoreInvokeMethod.SHOW_APP_SETTINGS_SCREEN)
        }
    }

    /**
     * Function to check & handle the data available for selected location
     */
    private fun postStoreResponse(storeResponse: StoreResponse, isFromZip: Boolean, zip: String?) {
        loaderVisibility.postValue(false)
        with(storeResponse) {
            // Check the stores available
            if (storeItems.isNullOrEmpty() || count == 0 || total == 0) {
                showNoStoresForSearch.postValue(Pair(isFromZip, zip))
            } else {
                // storeItems is read again as nullable, so nothing is posted if it is null here.
                storeItems?.let {
                    updateUi.postValue(Triple(it, zip, isFromZip))
                }
            }
        }
    }
}
