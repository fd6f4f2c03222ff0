/*
 * Forwards the app's analytics calls to the Localytics SDK by implementing the common, shop and
 * account analytics contracts. All SDK setup happens in the initializer, so Localytics is already
 * integrated by the time any method can run on an instance. Most track methods check their inputs
 * first and silently drop the event when a required string is empty or a count or price is not
 * positive. When the check passes, the attribute map from the AnalyticsAttributeSet goes straight
 * to the matching Localytics tag call, while setters, logout and user state pass through
 * unchecked.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

import android.app.Application

import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.AccountAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.CommonAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.ShopAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.localytics.androidx.Customer
import com.localytics.androidx.Localytics

/**
 * Both constructor parameters are declared nullable but are rejected when null, so a null value
 * fails at construction rather than later inside Localytics.
 */
class LocalyticsTracker(application: Application?, localyticsKey: String?): CommonAnalyticsContract,
    ShopAnalyticsContract, AccountAnalyticsContract {

    init {
        // require throws IllegalArgumentException with the given message, so no Localytics call
        // happens for bad input; after these checks application is smart-cast to non-null for
        // autoIntegrate.
        require(application != null) {"application cannot be null"}
        require(localyticsKey != null) {"localyticsKey cannot be null"}
        Localytics.autoIntegrate(application);
        // Both flags are set to false so the advertising ID is not appended to in-app or inbox
        // URLs.
        Localytics.appendAdidToInAppUrls(false);
        Localytics.appendAdidToInboxUrls(false);
    }

    /**
     * Builds a Localytics Customer whose full name is last name, comma, first name: firstName "X"
     * with lastName "Y" gives "Y, X". customerId and emailAddress may be null and are passed on as
     * given.
     */
    protected fun buildCustomer(customerId: String?, firstName: String, lastName: String, emailAddress: String?): Customer {
        val customer: Customer = Customer.Builder()
            .setCustomerId(customerId)
            .setFirstName(firstName)
            .setLastName(lastName)
            .setFullName("$lastName, $firstName")
            .setEmailAddress(emailAddress)
            .build()
        return customer
    }

    /**
     * Not part of any contract, so callers need the concrete LocalyticsTracker type to switch SDK
     * logging on or off.
     */
    fun enableLogging(status: Boolean) {
        Localytics.setLoggingEnabled(status)
    }

    override fun setCustomerId(customerId: String) {
        Localytics.setCustomerId(customerId)
    }

    /**
     * attributeValue may be null and is handed to Localytics unchanged.
     */
    override fun setProfileAttribute(attributeName: String, attributeValue: String?) {
        Localytics.setProfileAttribute(attributeName, attributeValue)
    }

    override fun trackAddedToCartEvent(productName: String?, productId: String?, productType: String?, productPrice: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Name, id and type must all be non-empty according to StringUtils.isEmpty; if any one is
        // empty the event is dropped with no error, and productPrice gets no range check.
        if (!StringUtils.isEmpty(productName) && !StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productType)) {
            Localytics.tagAddedToCart(productName, productId, productType, productPrice, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackCheckoutCompleteEvent(totalPrice: Long, productCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Both values must be positive: totalPrice 0 with productCount 3 fails the check, and
        // negative values are dropped the same way.
        if (totalPrice > 0 && productCount > 0) {
            Localytics.tagCompletedCheckout(totalPrice, productCount, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackCheckoutStartEvent(totalPrice: Long, productCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Same positivity gate as completed checkout, so a checkout with zero items never records
        // a start.
        if (totalPrice > 0 && productCount > 0) {
            Localytics.tagStartedCheckout(totalPrice, productCount, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackCustomEvent(eventName: String, analyticsAttributeSet: AnalyticsAttributeSet) {
        // An empty event name ends the call before anything reaches Localytics.
        if (StringUtils.isEmpty(eventName)) {
            return
        }

        Localytics.tagEvent(eventName, analyticsAttributeSet.attributeMap)
    }

    override fun trackCustomerLoggedOutEvent(analyticsAttributeSet: AnalyticsAttributeSet) {
        // No checks here; the attribute map is sent as is.
        Localytics.tagCustomerLoggedOut(analyticsAttributeSet.attributeMap)
    }

    override fun trackProductRatedEvent(productName: String?, productId: String?, productType: String?, rating: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!StringUtils.isEmpty(productName) && !StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productType)) {
            Localytics.tagContentRated(productName, productId, productType, rating, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackProductSearchedEvent(queryText: String?, productType: String?, resultCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // resultCount is not checked, so a search returning 0 results is still tagged as long as
        // query text and product type are non-empty.
        if (!StringUtils.isEmpty(queryText) && !StringUtils.isEmpty(productType)) {
            Localytics.tagSearched(queryText, productType, resultCount, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackProductSharedEvent(productName: String?, productId: String?, productType: String?, methodName: String, analyticsAttributeSet: AnalyticsAttributeSet) {
        // methodName is not checked, unlike the three product fields.
        if (!StringUtils.isEmpty(productName) && !StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productType)) {
            Localytics.tagShared(productName, productId, productType, methodName, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackProductViewedEvent(productName: String?, productId: String?, productType: String?, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!StringUtils.isEmpty(productName) && !StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productType)) {
            Localytics.tagContentViewed(productName, productId, productType, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackPurchaseEvent(productName: String?, productId: String?, productType: String?, productPrice: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!StringUtils.isEmpty(productName) && !StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productType)) {
            Localytics.tagPurchased(productName, productId, productType, productPrice, analyticsAttributeSet.attributeMap)
        }
    }

    override fun trackScreen(screen: String) {
        // Empty screen names are skipped rather than tagged.
        if (StringUtils.isEmpty(screen)) {
            return
        }
        Localytics.tagScreen(screen)
    }

    override fun trackUserState(state: String) {
        // The state is stored in custom dimension index 0, so each call replaces the previous
        // state instead of adding to it.
        Localytics.setCustomDimension(0, state)
    }

    override fun trackCustomerLoggedInEvent() {
        
    }

    override fun trackCustomerRegisteredEvent(isCreate: Boolean) {

    }
}
