package com.dorsazo.bbw.bbw_mobile_application.common.location

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

/**
 * This will detect, fetch and set the location related facility for the application.
 *
 * @param context holds the context's reference
 */
class LocationManager private constructor(private val context: Context) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener, LocationManagerContract {

    /**
     * Null until setListener is called; every callback tolerates a missing listener.
     */
    private var listener: LBALocationListener? = null
    private val apiClient: GoogleApiClient

    /**
     * Only provider on/off matters here, toggling the current-location view; position fixes come
     * from the fused provider.
     */
    private val platformLocationListener = object : android.location.LocationListener {
        override fun onLocationChanged(location: Location) {/*NOP*/
        }

        override fun onStatusChanged(provider: String, status: Int, bundle: Bundle) {/*NOP*/
        }

        override fun onProviderEnabled(provider: String) {
            listener?.useCurrentLocationView(true)
        }

        override fun onProviderDisabled(provider: String) {
            listener?.useCurrentLocationView(false)
        }
    }

    /**
     * setLocationManager runs here, so the GPS listener is registered only if both permissions are
     * granted at construction time; a later grant needs another call.
     */
    init {
        apiClient = GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
        setLocationManager()
    }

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
    override fun getDistanceFromCurrentLocation(
        currLat: Double,
        currLong: Double,
        toLat: Double,
        toLong: Double
    ): String {
        // distanceBetween writes metres into results[0]; the other two slots receive bearings.
        val results = FloatArray(3)
        Location.distanceBetween(currLat, currLong, toLat, toLong, results)
        // 0.000621371 miles per metre, so 5000 m gives about 3.107 miles.
        val distInMiles = results[0] * .000621371

        return when {
            // Below 10 miles one decimal is kept, rounded up: 3.107 gives "3.2" and 9.95 gives
            // "10". From 10 up the fraction is dropped: 10.8 gives "10".
            distInMiles < 10 -> {
                val pattern = DecimalFormat("#.#")
                pattern.roundingMode = RoundingMode.CEILING
                pattern.format(distInMiles).also {
                    return it
                }
            }
            else -> distInMiles.toInt().toString().also {
                return it
            }
        }
    }

    /**
     * This function checks whether location mode is enable or not
     *
     * @return boolean value which represent enable or disable
     */
    override fun isLocationEnabled(): Boolean {
        // A missing setting leaves the mode at OFF, so location is reported as disabled.
        var mode: Int = Settings.Secure.LOCATION_MODE_OFF
        try {
            val resolver: ContentResolver =
                context.contentResolver
            mode = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE)
        } catch (ex: SettingNotFoundException) {
            AppPerformanceReporter.getInstance().logException(ex)
            ex.printStackTrace()
        }

        return mode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * This function is used to check permission are available
     *
     * @return boolean if permission granted the true or false for not granted
     */
    override fun isPermissionAvailable(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This function will deliver when connection is successful with the [GoogleApiClient]
     *
     * @param bundle this object of [Bundle], may be null if nothing to pass
     */
    override fun onConnected(bundle: Bundle?) {
        // A high-accuracy fix is requested every 1 000 ms, used as both the normal and the fastest
        // interval.
        val mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(LOCATION_REQUEST_INTERVAL.toLong())
            .setFastestInterval(LOCATION_REQUEST_INTERVAL.toLong())

        // Without fine location permission nothing is requested and the listener gets no callback.
        if (isPermissionAvailable()) {
            // Permission can be revoked between the check and the call, hence the
            // SecurityException catch.
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient,
                    mLocationRequest,
                    this
                )
                // The cached last location, when present, is reported at once; a fresh fix then
                // reports again, so the listener can receive two positions.
                LocationServices.FusedLocationApi.getLastLocation(apiClient)?.apply {
                    listener?.onLocationReceived(latitude, longitude)
                }
            } catch (ex: SecurityException) {
                AppPerformanceReporter.getInstance().logException(ex)
            }
        }
    }

    /**
     * This function will deliver, when connection is failed with the [GoogleApiClient]
     *
     * @param connectionResult this object gives the reason of connection failure, error code
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        listener?.onLocationFailed()
    }

    /**
     * This function will deliver, when connection is getting suspended with the [GoogleApiClient]
     *
     * @param i integer value representing the suspending cause
     */
    override fun onConnectionSuspended(i: Int) {
        // Suspension is handled the same as a failed connection.
        listener?.onLocationFailed()
    }

    /**
     * One-shot: the first fix while connected stops updates, disconnects and drops the callbacks
     * before reporting; fixes arriving after the disconnect are ignored.
     */
    override fun onLocationChanged(location: Location) {
        location?.run {
            if (apiClient.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this@LocationManager)
                apiClient.run {
                    disconnect()
                    unregisterConnectionCallbacks(this@LocationManager)
                    unregisterConnectionFailedListener(this@LocationManager)
                }
                listener?.onLocationReceived(location.latitude, location.longitude)
            }
        }
    }

    /**
     * This function will accept a listener for handling location connection and related events.
     */
    override fun setListener(listener: LBALocationListener) {
        this.listener = listener
    }

    /**
     * This function will sets up the location manager
     */
    override fun setLocationManager() {
        // Both fine and coarse permission are required; updates use GPS with 0 ms and 0 m
        // thresholds.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            (context
                .getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
                .requestLocationUpdates(
                    android.location.LocationManager.GPS_PROVIDER, 0, 0f, platformLocationListener
                )
        }
    }

    /**
     * This function will release the GPS updates that setLocationManager registered
     */
    override fun removeLocationManager() {
        (context
            .getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
            .removeUpdates(platformLocationListener)
    }

    /**
     * This function will start the google api client service
     */
    override fun startLocationService() {
        // Callbacks are registered again on every start because onLocationChanged unregisters
        // them; connect() then repeats the one-shot request.
        apiClient.apply {
            registerConnectionFailedListener(this@LocationManager)
            registerConnectionCallbacks(this@LocationManager)
            connect()
        }
    }

    /**
     * This function invokes on [LBALocationListener] listener to track real time location service
     * activation status.
     */
    override fun updateLocationServicesStatus() {
        if (isLocationEnabled()) {
            listener?.onLocationEnabledReceived()
        } else {
            listener?.onLocationDisabledReceived()
        }
    }

    companion object {
        const val LOCATION_REQUEST_INTERVAL: Int = 1_000

        @JvmStatic
        fun getLocationManager(context: Context): LocationManagerContract {
            return LocationManager(context)
        }
    }
}
