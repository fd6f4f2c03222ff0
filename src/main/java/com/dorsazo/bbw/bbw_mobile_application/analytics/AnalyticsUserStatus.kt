/*
 * Holds three user status labels as inlined constants under a namespace-only annotation; note that
 * USER_STATUS_LOGGED_IN records "Signed In".
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsUserStatus {
    companion object {
        const val USER_STATUS_RECOGNIZED: String = "Recognized"
        const val USER_STATUS_LOGGED_IN: String = "Signed In"
        const val USER_STATUS_ANONYMOUS: String = "Anonymous"
    }
}
