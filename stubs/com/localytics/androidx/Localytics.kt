// Stand-in for the Localytics SDK's entry point (com.localytics.androidx.Localytics), which no
// registry here serves. Only the members the app calls. Nothing is sent anywhere: the profile, the
// custom dimensions and every tagged event are kept in order, for whoever reads them, and logged.
package com.localytics.androidx

import android.app.Application
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Localytics {

    enum class ImpressionType { CLICK, DISMISS }

    /** A tagged event: its name and attributes. */
    class TaggedEvent(val name: String, val attributes: Map<String, String?>)

    @JvmStatic val events: MutableList<TaggedEvent> = CopyOnWriteArrayList()
    @JvmStatic val profile: MutableMap<String, String?> = ConcurrentHashMap()
    @JvmStatic val customDimensions: MutableMap<Int, String> = ConcurrentHashMap()
    @JvmStatic var customerId: String? = null
        private set
    @JvmStatic var messagingListener: MessagingListenerV2Adapter? = null
        private set
    @JvmStatic var application: Application? = null
        private set
    private var loggingEnabled = false

    private fun tag(name: String, attributes: Map<String, String?>?, vararg values: Pair<String, Any?>) {
        val all = LinkedHashMap<String, String?>()
        values.forEach { all[it.first] = it.second?.toString() }
        attributes?.let { all.putAll(it) }
        events.add(TaggedEvent(name, all))
        if (loggingEnabled) Log.d("Localytics", "$name $all")
    }

    @JvmStatic fun autoIntegrate(application: Application) { this.application = application }
    @JvmStatic fun appendAdidToInAppUrls(append: Boolean) {}
    @JvmStatic fun appendAdidToInboxUrls(append: Boolean) {}
    @JvmStatic fun setLoggingEnabled(enabled: Boolean) { loggingEnabled = enabled }
    @JvmStatic fun setMessagingListener(listener: MessagingListenerV2Adapter?) { messagingListener = listener }
    @JvmStatic fun setCustomerId(id: String?) { customerId = id }
    @JvmStatic fun setProfileAttribute(name: String, value: String?) { profile[name] = value }
    @JvmStatic fun setCustomDimension(index: Int, value: String?) {
        if (value == null) customDimensions.remove(index) else customDimensions[index] = value
    }
    /** The push registration token last handed on, and every push payload received, in order. */
    @JvmStatic var pushRegistrationId: String? = null
    @JvmStatic val receivedPushes: MutableList<android.os.Bundle> = CopyOnWriteArrayList()
    @JvmStatic fun handlePushReceived(payload: android.os.Bundle) {
        receivedPushes.add(payload)
        tag("Push Received", null, "campaign" to payload.getString("ll"))
    }
    @JvmStatic fun tagPushOpened(payload: android.os.Bundle?) = tag("Push Opened", null, "campaign" to payload?.getString("ll"))
    @JvmStatic fun tagScreen(screen: String) = tag("screen", null, "name" to screen)
    @JvmStatic fun tagEvent(name: String, attributes: Map<String, String?>?) = tag(name, attributes)
    @JvmStatic fun tagCustomerLoggedOut(attributes: Map<String, String?>?) = tag("Logout", attributes)
    @JvmStatic fun tagAddedToCart(name: String?, id: String?, type: String?, price: Long, attributes: Map<String, String?>?) =
        tag("Add To Cart", attributes, "name" to name, "id" to id, "type" to type, "price" to price)
    @JvmStatic fun tagStartedCheckout(total: Long, count: Long, attributes: Map<String, String?>?) =
        tag("Start Checkout", attributes, "total" to total, "count" to count)
    @JvmStatic fun tagCompletedCheckout(total: Long, count: Long, attributes: Map<String, String?>?) =
        tag("Complete Checkout", attributes, "total" to total, "count" to count)
    @JvmStatic fun tagContentRated(name: String?, id: String?, type: String?, rating: Long, attributes: Map<String, String?>?) =
        tag("Content Rated", attributes, "name" to name, "id" to id, "type" to type, "rating" to rating)
    @JvmStatic fun tagSearched(query: String?, type: String?, count: Long, attributes: Map<String, String?>?) =
        tag("Searched", attributes, "query" to query, "type" to type, "count" to count)
    @JvmStatic fun tagShared(name: String?, id: String?, type: String?, method: String, attributes: Map<String, String?>?) =
        tag("Shared", attributes, "name" to name, "id" to id, "type" to type, "method" to method)
    @JvmStatic fun tagContentViewed(name: String?, id: String?, type: String?, attributes: Map<String, String?>?) =
        tag("Content Viewed", attributes, "name" to name, "id" to id, "type" to type)
    @JvmStatic fun tagPurchased(name: String?, id: String?, type: String?, price: Long, attributes: Map<String, String?>?) =
        tag("Purchased", attributes, "name" to name, "id" to id, "type" to type, "price" to price)
    @JvmStatic fun tagInAppImpression(campaign: InAppCampaign, type: ImpressionType) =
        tag("In-App Impression", campaign.attributes, "campaign" to campaign.campaignId, "action" to type)
    @JvmStatic fun triggerInAppMessagesForSessionStart() {}
}
