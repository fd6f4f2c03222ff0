package com.dorsazo.bbw.bbw_mobile_application.common.location

/**
 * Defines the contract for the [LocationManager].
 */
interface LBALocationListener {
    /**
     * This function will be called when location is changed.
     *
     * @param lat   position on north-south axis
     * @param longt position on east-west axis
     */
    fun onLocationReceived(lat: Double, longt: Double)

    /**
     * This function will be called when location is enabled.
     */
    fun onLocationEnabledReceived()

    /**
     * This function will be called when location provider is disable.
     */
    fun onLocationDisabledReceived()

    /**
     * This function will be called when location operation is failed.
     */
    fun onLocationFailed()

    /**
     * This will update the location based view.
     *
     * @param isRequiredCurrentLocationView update use current location view
     */
    fun useCurrentLocationView(isRequiredCurrentLocationView: Boolean)
}
