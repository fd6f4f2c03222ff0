/*
 * Holds mutable device and app identity values, with the platform defaulting to the Android
 * constant; the runtime-retained nested annotation keeps header-name strings in its companion.
 */
package com.alvenia.libs.network.config

data class AppInfo(
    var deviceId: String? = null,
    var appVersion: String? = null,
    var brandId: String? = null,
    var appPlatform: String? = Header.ANDROID,
    var osVersion: String? = null
) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Header {
        companion object {
            /**
             * These are vars, so any reassignment is seen by every reader of the companion.
             */
            var APP_PLATFORM_HEADER = "appPlatform"
            var APP_VERSION_HEADER = "appVersion"
            var DEVICE_ID_HEADER = "deviceId"
            var BRAND_ID_HEADER = "brand"
            var ORIGIN_HEADER = "Origin"
            var ANDROID = "Android"
            var OS_VERSION_HEADER = "osVersion"
            var DEVICE_TYPE_HEADER = "deviceType"
        }
    }
}
