package com.dorsazo.bbw.bbw_mobile_application.common.location

/**
 * Defines the contract for the [LocationManager].
 */
interface LocationManagerContract {
    /**
     * Accept a [LBALocationListener] interface Implementation to register
     * for location change.
     */
    fun setListener(listener: LBALocationListener)

    /**
     * This will initiate the location manager
     */
    fun setLocationManager()

    /**
     * This will release what setLocationManager registered
     */
    fun removeLocationManager()

    /**
     * This function will start the location service.
     */
    fun startLocationService()

    /**
     * This function returns the distance as a string and handles two situations,
     * when distance less than 10 miles then round up to single decimal point and if more or 10
     * miles then will return miles as whole number.
     *
     * @param currLat  position on north-south axis
     * @param currLong position on east-west axis
     * @param toLat    position on north-south axis
     * @param toLong   position on east-west axis
     *
     * @return distance in miles between source and destination latitude and longitude
     */
    fun getDistanceFromCurrentLocation(
        currLat: Double, currLong: Double, toLat: Double, toLong: Double
    ): String

    /**
     * This function will be called when location is checked for permission available or not.
     *
     * @return boolean value which represent available or not
     */
    fun isPermissionAvailable(): Boolean

    /**
     * This function checks whether location is enabled or not.
     *
     * @return boolean value which represent enable or disable
     */
    fun isLocationEnabled(): Boolean

    /**
     * This function notifies the listener of the current location services status.
     */
    fun updateLocationServicesStatus()
}
