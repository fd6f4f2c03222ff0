/*
 * Declares analytics hooks for account lifecycle events and user state; each implementation
 * decides how an event and its attributes get recorded.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics.contract

import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet

interface AccountAnalyticsContract {
    fun trackCustomerLoggedInEvent()

    fun trackCustomerLoggedOutEvent(
        attributeSet: AnalyticsAttributeSet
    )

    fun trackCustomerRegisteredEvent(
        isGuest: Boolean
    )

    fun trackUserState(
        state: String
    )
}
