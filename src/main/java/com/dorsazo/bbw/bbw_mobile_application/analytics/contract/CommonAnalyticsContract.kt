package com.dorsazo.bbw.bbw_mobile_application.analytics.contract

import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet

/**
 * Shared analytics calls used across features, independent of any one screen.
 */
interface CommonAnalyticsContract {
    // TODO Do we want to add Map<AttributeName, AttributeValue>?
    fun trackCustomEvent(
        eventName: String,
        attributeSet: AnalyticsAttributeSet
    )

    // TODO Do we want to add Map<AttributeName, AttributeValue>?
    fun trackScreen(
        name: String
    )

    fun setCustomerId(
        customerId: String
    )

    /**
     * A null value is allowed, so callers can pass an attribute with no value.
     */
    fun setProfileAttribute(
        name: String,
        value: String?
    )
}
