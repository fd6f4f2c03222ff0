/*
 * Builds an AppInfo snapshot from the host app's package metadata and the device's Build
 * properties. Build values are read once when the collector is constructed, while getAppInfo
 * queries the package manager again on each call. A failed lookup falls back to "N/A", and a null
 * version name becomes an empty string.
 */
package sdk.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Collects app and device details that accompany analytics events.
 */
internal class DeviceInfoCollector(
    context: Context,
) {
    private val sdkInt: Int = Build.VERSION.SDK_INT
    private val manufacturer: String = Build.MANUFACTURER
    private val model: String = Build.MODEL
    private val product: String = Build.PRODUCT
    private val fingerprint: String = Build.FINGERPRINT
    /**
     * Keeps the application context rather than the context passed in, so the collector does not
     * hold on to a shorter-lived context.
     */
    private val appContext: Context = context.applicationContext
    private val sdkVersion: String = "2.0.0"

    fun getAppInfo(): AppInfo {
        val packageManager = appContext.packageManager
        val appName =
            try {
                val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 0)
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                "N/A"
            }
        val appVersion: String? =
            try {
                packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "N/A"
            }
        val packageName = appContext.packageName
        // For example, an SDK_INT of 34 gives "Android API 34".
        val osVersion = "Android API $sdkInt"
        // Typical markers of emulator builds
        val isEmulator =
            "google_sdk".equals(product, ignoreCase = true) ||
                "sdk".equals(product, ignoreCase = true) ||
                "Genymotion".equals(manufacturer, ignoreCase = true) ||
                fingerprint.startsWith("generic")
        // The arguments are positional, so their order must match AppInfo's constructor
        // parameters.
        return AppInfo(
            packageName,
            appName,
            osVersion,
            sdkVersion,
            appVersion ?: "",
            manufacturer,
            model,
            isEmulator,
        )
    }
}
