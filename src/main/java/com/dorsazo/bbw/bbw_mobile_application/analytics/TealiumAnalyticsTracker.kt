/*
 * Sends account events to Tealium through TealiumHelper. Login and registration both use the same
 * event name and differ only in the registration-method value. The class is open, so subclasses
 * can override these handlers.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.AccountAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.common.helper.TealiumHelper

open class TealiumAnalyticsTracker: AccountAnalyticsContract {
    override fun trackCustomerLoggedInEvent() {
        TealiumHelper.trackEvent("fb_mobile_complete_registration",
            mapOf("fb_registration_method" to "Login"))
    }

    /**
     * isCreate true records "create account" and false records "complete profile"; the map always
     * holds exactly this one key.
     */
    override fun trackCustomerRegisteredEvent(isCreate: Boolean) {
        val dataMap = HashMap<String, String>()
        if(isCreate) {
            dataMap["fb_registration_method"] = "create account"
        } else {
            dataMap["fb_registration_method"] = "complete profile"
        }
        TealiumHelper.trackEvent("fb_mobile_complete_registration",
            dataMap)
    }

    override fun trackCustomerLoggedOutEvent(analyticsAttributeSet: AnalyticsAttributeSet) {

    }

    override fun trackUserState(state: String) {

    }
}
