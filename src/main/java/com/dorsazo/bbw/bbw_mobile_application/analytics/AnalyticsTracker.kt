/*
 * Routes the app's analytics calls to a LocalyticsTracker and, for login and registration only, to
 * an optional TealiumAnalyticsTracker, while also acting as the Localytics in-app messaging
 * listener. init stores the Application, builds the Localytics wrapper when a non-empty key is
 * given, registers this object as the messaging listener and applies the logging flag. After that,
 * every tracking and profile method requires the wrapper to exist and throws InstantiationError
 * otherwise. Most screen-level helpers build an AnalyticsAttributeSet with fixed keys and pass it
 * through trackCustomEvent, which forwards to Localytics and records a performance breadcrumb.
 * In-app campaigns tagged as lottie become a local broadcast instead of being displayed, and
 * session-start in-app messages stay delayed until triggerDelayedInAppMessagesForSessionStart is
 * called.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics

import android.app.Application
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.AccountAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.CommonAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.analytics.contract.ShopAnalyticsContract
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.google.gson.Gson
import com.localytics.androidx.InAppCampaign
import com.localytics.androidx.Localytics
import com.localytics.androidx.MessagingListenerV2Adapter

/**
 * Constructed with no arguments and cannot track anything until init or initLocalytics has created
 * the Localytics wrapper. Extending MessagingListenerV2Adapter lets it override only the in-app
 * callbacks it needs and leave the rest at the adapter's defaults.
 */
class AnalyticsTracker () : MessagingListenerV2Adapter(), CommonAnalyticsContract, AccountAnalyticsContract,ShopAnalyticsContract {
    /**
     * Null until initLocalytics runs and again after destroyTracker. Its presence is the only test
     * isTrackerInitialised uses, so every tracking call depends on it.
     */
    private var localyticsTracker: LocalyticsTracker? = null
    //To enable/disable logging purpose
    private var loggingEnabled: Boolean = false
    /**
     * Secondary tracker created by initFBAnalytics. Only trackCustomerLoggedInEvent and
     * trackCustomerRegisteredEvent forward to it, and while it is null those forwards are simply
     * skipped.
     */
    private var fbAnalyticsTracker : TealiumAnalyticsTracker? = null
    /**
     * Starts true so Localytics holds back session-start in-app messages. Only
     * triggerDelayedInAppMessagesForSessionStart clears it, and nothing sets it back.
     */
    private var delaySessionStartInAppMessages: Boolean = true
    /**
     * Set by init and used only to obtain a LocalBroadcastManager for lottie campaigns; while it
     * is null those broadcasts are skipped.
     */
    private var application: Application? = null

     /**
      * Stores the flag even when no Localytics wrapper exists yet, but the flag reaches a wrapper
      * only if one already exists. A wrapper built later by initLocalytics never receives it from
      * here.
      */
     private fun setLoggingEnabled(status: Boolean) {
        loggingEnabled = status
        localyticsTracker?.enableLogging(loggingEnabled)
    }

    /**
     * Drops only the Localytics wrapper, so afterwards isTrackerInitialised is false and every
     * tracking call throws. The secondary tracker, the application and the delay flag keep their
     * values.
     */
    @VisibleForTesting
    fun destroyTracker() {
        localyticsTracker = null
    }

    /**
     * After this, login and registration events reach Localytics only; initFBAnalytics can
     * recreate the secondary tracker.
     */
    fun disableFBAnalytics() {
        fbAnalyticsTracker = null
    }

    /**
     * Call once before any tracking. With an empty key no wrapper is created, so later tracking
     * calls throw InstantiationError, although the logging flag is still applied. The secondary
     * tracker is created only when a key is present and fbAnalyticsEnabled is true.
     */
    fun init(application: Application, localyticsKey:String,loggingStatus:Boolean, fbAnalyticsEnabled: Boolean) {
        this.application = application

        // Inside run the receiver is the instance returned by
        // BBWApplication.getApplication().getAnalyticsTracker(). So initLocalytics,
        // initFBAnalytics and setLoggingEnabled act on that instance, while the application field
        // above and the messaging listener below refer to this object explicitly.
        BBWApplication.getApplication().getAnalyticsTracker().run {
            // Because of this isNotEmpty guard, the IllegalArgumentException in initLocalytics
            // cannot be reached from init.
            if (localyticsKey.isNotEmpty()) {
                initLocalytics(application, localyticsKey)
                // Registered only after the wrapper is built, so the in-app callbacks below are
                // not wired up when the key is empty.
                Localytics.setMessagingListener(this@AnalyticsTracker)
                if (fbAnalyticsEnabled) {
                    initFBAnalytics()
                }
            }
            // Runs after initLocalytics so that a freshly created wrapper receives the logging
            // state.
            setLoggingEnabled(loggingStatus)
        }
    }

    /**
     * Replaces any existing secondary tracker with a new one and does not check whether Localytics
     * was initialised.
     */
    fun initFBAnalytics(){
        fbAnalyticsTracker = TealiumAnalyticsTracker()
    }
    /**
     * Call this method to initialize Localytics.
     *
     * @param application   The Application object for the app
     * @param localyticsKey The Localytics key
     */
    fun initLocalytics(application: Application, localyticsKey: String) {
        // Throws when StringUtils.isEmpty reports the key empty, so no wrapper is built without a
        // key. A second successful call replaces the existing wrapper.
        if (StringUtils.isEmpty(localyticsKey)) {
            throw IllegalArgumentException("localyticsKey cannot be null")
        }
        localyticsTracker = LocalyticsTracker(application, localyticsKey)
    }

    /**
     * Returns the flag last stored by setLoggingEnabled on this instance; it stays false until
     * true is stored.
     */
    fun isLoggingEnable():Boolean{
        return loggingEnabled
    }


    /**
     * The actual check for whether a LocalyticsTracker instance exists.
     */
    fun isTrackerInitialised(): Boolean {
        return localyticsTracker != null
    }

    /**
     * Localytics asks this whether session-start in-app messages should wait. The answer is true
     * until triggerDelayedInAppMessagesForSessionStart runs.
     */
    override fun localyticsShouldDelaySessionStartInAppMessages(): Boolean {
        return delaySessionStartInAppMessages
    }
    /**
     * Intercepts campaigns whose path attribute is lottie in any letter case and whose sub-path is
     * non-empty. For example, path=Lottie, sub-path=promo.json, alt=Sale sends a local broadcast
     * carrying promo.json and Sale, records a DISMISS impression and returns false, so Localytics
     * does not render the campaign itself. Any other campaign falls through to the adapter's
     * default decision.
     */
    override fun localyticsShouldShowInAppMessage(campaign: InAppCampaign): Boolean {
        //handle the presentation strategy of inapps here
        //if the in app has attribute value for key lottie return false so that it gets not intercepted

        val attributes = campaign.attributes
        val lottiePath = attributes["path"]
        val lottieFileName = attributes["sub-path"]

        // equals is called on the literal, so a missing path attribute just fails the match rather
        // than throwing.
        if ("lottie".equals(lottiePath,true) && !StringUtils.isEmpty(lottieFileName)) {
            // Without an Application from init the manager is null and the broadcast is skipped,
            // yet the impression is still tagged and false is returned.
            val localBroadcastManager = application?.let { LocalBroadcastManager.getInstance(it) }
            // Receivers must register for this exact action and read the EXTRA_LOTTIE_URL and
            // EXTRA_LOTTIE_ALT extras. The alt extra is null when the campaign has no alt
            // attribute.
            val lottieAnimation = Intent("com.dorsazo.bbw.lottie")
            lottieAnimation.putExtra("EXTRA_LOTTIE_URL", lottieFileName)
            lottieAnimation.putExtra("EXTRA_LOTTIE_ALT", attributes.get("alt"))
            localBroadcastManager?.sendBroadcast(lottieAnimation)
            // Tagging DISMISS records the campaign as handled even though the SDK never displays
            // it.
            Localytics.tagInAppImpression(campaign, Localytics.ImpressionType.DISMISS)
            return false
        }
        return super.localyticsShouldShowInAppMessage(campaign)
    }
    /**
    Sets a unique identifier for the current customer for an app.
       @param customerId A string that represents the unique identifier.
     */
    override fun setCustomerId(customerId: String) {
        // Like every tracking method here, this throws InstantiationError when no Localytics
        // wrapper exists instead of dropping the call. The identifier goes only to Localytics, not
        // to the secondary tracker.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "setCustomerId($customerId)"
        localyticsTracker?.setCustomerId(customerId)
    }

    /**
    Sets an attribute to be associated with the customer profile.
     @param attributeName The key of the attribute.
    @param attributeValue The value of the attribute.
     */
    override fun setProfileAttribute(attributeName: String, attributeValue: String?) {
        // Only Localytics receives the attribute, and a null attributeValue is passed through to
        // the wrapper as it is.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "setProfileAttribute($attributeName, $attributeName)"
        localyticsTracker?.setProfileAttribute(attributeName, attributeValue)
    }

    /**
    Tracks an app launch through a message deep link.
     [key:"Channel", Value: Message channel],[key: "Deep Link", Value: Link Provided in Message]
     @param channel
     @param deepLink */
    fun tagAppLaunch(channel: String?, deepLink: String?) {
            // Has no initialisation check of its own but still throws InstantiationError when
            // uninitialised, because trackCustomEvent performs the check. Null channel or deepLink
            // values are handed to the attribute set unchanged.
            val attributeSet = AnalyticsAttributeSet()
            attributeSet.add("Channel", channel)
            attributeSet.add("Deep Link", deepLink)
            trackCustomEvent("Deep Link Launch", attributeSet)
        }

    /** Product Event and register **/
    override fun trackAddedToCartEvent(productName: String?, productId: String?, productType: String?, productPrice: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Commerce events like this one go to Localytics alone, with the caller's attribute set
        // forwarded as it is. Unlike events sent through trackCustomEvent, they record no
        // breadcrumb.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackAddedToCartEvent($productName, $productId, $productType, $productPrice, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackAddedToCartEvent(productName, productId, productType, productPrice, analyticsAttributeSet)
    }

    fun trackCMSScreen(screen: String) {
            // Does the same as trackScreen but is not part of the contracts, so callers that hold
            // only a contract type cannot reach it.
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackScreen($screen)"
        localyticsTracker?.trackScreen(screen)
        }
    override fun trackCheckoutCompleteEvent(total: Long, itemCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Total and item count are forwarded as Long values with no scaling or validation here.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackCheckoutCompleteEvent($total, $itemCount, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackCheckoutCompleteEvent(total, itemCount, analyticsAttributeSet)

    }

    override fun trackCheckoutStartEvent(total: Long, itemCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackCheckoutStartEvent($total, $itemCount, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackCheckoutStartEvent(total, itemCount, analyticsAttributeSet)

    }

    override fun trackCustomEvent(eventName: String, analyticsAttributeSet: AnalyticsAttributeSet) {
        // Central path for named events: the check, then Localytics, then a performance breadcrumb
        // that carries only the event name, not its attributes. Most helpers below build their
        // attribute set and finish here, so they all get both the check and the breadcrumb.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackCustomEvent($eventName, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackCustomEvent(eventName, analyticsAttributeSet)
        // The breadcrumb is left only after the Localytics call returns, so an exception from that
        // call would skip it.
        AppPerformanceReporter.getInstance().leaveBreadcrumb(eventName)


    }
    fun trackCustomEvent(eventName: String) {
        // Sends the event with an empty attribute set, through the same check and breadcrumb.
        trackCustomEvent(eventName, AnalyticsAttributeSet())

    }
    fun trackCustomEvent(eventName: String, attributeKey: String, attributeValue: String) {
        // Relies on add returning the attribute set so the single key/value pair can be built
        // inline.
        trackCustomEvent(eventName, AnalyticsAttributeSet().add(attributeKey, attributeValue))
    }
    override fun trackCustomerLoggedInEvent() {
            // One of only two events also mirrored to the secondary tracker, after Localytics has
            // been called.
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
            if (loggingEnabled) "trackCustomerLoggedInEvent()"
            localyticsTracker?.trackCustomerLoggedInEvent()
            fbAnalyticsTracker?.trackCustomerLoggedInEvent()
        }

    override fun trackCustomerLoggedOutEvent(analyticsAttributeSet: AnalyticsAttributeSet) {
        // Unlike login, logout is not mirrored to the secondary tracker.
        if (!isTrackerInitialised()) {
            throw InstantiationError("AnalyticsTracker is not initialised!")
        }
        if (loggingEnabled) "trackCustomerLoggedOutEvent(${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackCustomerLoggedOutEvent(analyticsAttributeSet)

    }

    override fun trackCustomerRegisteredEvent(isCreate: Boolean) {
        // isCreate is passed unchanged to both trackers; the secondary one receives it only when
        // it exists.
        if (!isTrackerInitialised()) {
            throw InstantiationError("AnalyticsTracker is not initialised!")
        }
        if (loggingEnabled) "trackCustomerRegisteredEvent($isCreate)"
        localyticsTracker?.trackCustomerRegisteredEvent(isCreate)
        fbAnalyticsTracker?.trackCustomerRegisteredEvent(isCreate)

    }

    fun trackGeoPreference(status : Boolean, locationSource: String?) {
        // Maps the boolean to a label before the check. For example, trackGeoPreference(false,
        // Settings) sends Geolocation Preference Set with Location=Settings and Status=Opted-Out.
        val preference = if (status) "Opted-In" else "Opted-Out"
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackGeoPreference($preference, $locationSource)"
        val attributeSet = AnalyticsAttributeSet()
        attributeSet.add("Location", locationSource)
        attributeSet.add("Status", preference)
        trackCustomEvent("Geolocation Preference Set", attributeSet)
    }
    /**
     *TrackModuleSelectedEvent when any of the Module is tapped anywhere around the app
     * @param entryPoint
     * @param moduleName
     * @param moduleItemType
     * @param position
     * @param totalModules
     * @param ctaSelectedDescription
     * @param ctaLinkType
     * @param ctaDestination
     */
    fun trackModuleSelectedEvent(entryPoint: String, moduleName: String, moduleItemType: String, position: String, totalModules: String, ctaSelectedDescription: String?, ctaLinkType: String?, ctaDestination: String?,navPath:String) {
           // Builds nine attributes; navPath is stored under the Nav Tab key. The three CTA values
           // become None when StringUtils.isEmpty reports them empty: an empty ctaLinkType with
           // ctaDestination /cart gives Module CTA Link Type=None and Module CTA
           // Destination=/cart.
           if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackModuleSelectedEvent($moduleName, $moduleItemType, $position, $totalModules, $ctaSelectedDescription, $ctaLinkType, $ctaDestination, $navPath)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Entry Point", entryPoint)
            analyticsAttributeSet.add("Nav Tab", navPath)
            analyticsAttributeSet.add("Module Name", moduleName)
            analyticsAttributeSet.add("Module Type", moduleItemType)
            analyticsAttributeSet.add("Module Position", position)
            analyticsAttributeSet.add("Total Modules Displayed", totalModules)
            analyticsAttributeSet.add("Module CTA Selected", if ((StringUtils.isEmpty(ctaSelectedDescription))) "None" else ctaSelectedDescription)
            analyticsAttributeSet.add("Module CTA Link Type", if (StringUtils.isEmpty(ctaLinkType)) "None" else ctaLinkType)
            analyticsAttributeSet.add("Module CTA Destination", if ((StringUtils.isEmpty(ctaDestination))) "None" else ctaDestination)
            trackCustomEvent("Module Selected", analyticsAttributeSet)
        }

    /**
     *  Called once there is a click on the offer Module.
     * @param moduleTitle -Will be Name of Currentoffer or CurrentRewards.
     * @param modulePosition -Position of the Module.
     * @param totalModuleDisplayed -Total no of Module Present.
     * @param ctaLinkType -ctaType Clicked, otherwise "None".
     * @param ctaDestination -Destination of the clicked CTA, otherwise "None".
     * @param redemptionFilter -Filters selected if any.
     */
    fun trackOfferModuleSelectedEvent(moduleTitle: String?, modulePosition: String?, totalModuleDisplayed: String?,
                                      ctaLinkType: String?, ctaDestination: String?, redemptionFilter: String?,navPath: String?) {
            // Sends seven attributes, with link type, destination and redemption filter set to
            // None when empty. Unlike the tile methods, Redemption Filter is always present.
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackOfferModuleSelectedEvent($moduleTitle, $modulePosition, $totalModuleDisplayed, $ctaLinkType, $ctaDestination, $redemptionFilter, $navPath)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Module Name", moduleTitle)
            analyticsAttributeSet.add("Module Position", modulePosition)
            analyticsAttributeSet.add("Nav Tab", navPath)
            analyticsAttributeSet.add("Total Modules Displayed", totalModuleDisplayed)
            analyticsAttributeSet.add("Module CTA Link Type", if (StringUtils.isEmpty(ctaLinkType)) "None" else ctaLinkType)
            analyticsAttributeSet.add("Module CTA Destination", if (StringUtils.isEmpty(ctaDestination)) "None" else ctaDestination)
            analyticsAttributeSet.add("Redemption Filter", if (StringUtils.isEmpty(redemptionFilter)) "None" else redemptionFilter)
            trackCustomEvent("Offer Module Selected", analyticsAttributeSet)
        }

    /**
     *  Called when any of the tile is interacted in the Scrolling List
     * @param moduleTitle
     * @param offerType -Rewards or Offer
     * @param expiry
     * @param modulePosition
     * @param totalModuleDisplayed
     * @param redemptionFilter -Filter type selected.
     */
    fun trackOfferTileSelected(moduleTitle: String?, offerType: String?, expiry: String?, modulePosition: String?, totalModuleDisplayed: String?, redemptionFilter: String?) {
        // A null moduleTitle or offerType is sent as the literal text null, and expiry and
        // position values are passed as given. Redemption Filter is added only when non-empty, so
        // the set of keys in this event varies.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackOfferTileSelected($moduleTitle, $expiry, $modulePosition, $totalModuleDisplayed, $redemptionFilter)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Module Name", moduleTitle?:"null")
            analyticsAttributeSet.add("Offer Type", offerType?:"null")
            analyticsAttributeSet.add("Expiry", expiry)
            analyticsAttributeSet.add("Module Position", modulePosition)
            analyticsAttributeSet.add("Total Modules Displayed", totalModuleDisplayed)
            if (!StringUtils.isEmpty(redemptionFilter)) {
                analyticsAttributeSet.add("Redemption Filter", redemptionFilter)
            }
            trackCustomEvent("Offer Tile Selected", analyticsAttributeSet)
        }

    fun trackPullToRefresh(screenName: String?) {
        // The screen name is recorded under the Location key of the Pull to refresh event.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Location", screenName)
            trackCustomEvent("Pull to refresh", analyticsAttributeSet)

        }
    fun trackProductDetailsEngagement(productSection: String?) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackProductDetailsEngagement($productSection)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Section", productSection)
            trackCustomEvent("PDP Details Selected", analyticsAttributeSet)
        }
    override fun trackProductRatedEvent(productName: String?, productId: String?, productType: String?, rating: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackProductRatedEvent($productName, $productId, $productType, $rating, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackProductRatedEvent(productName, productId, productType, rating, analyticsAttributeSet)

    }

    override fun trackProductSearchedEvent(searchText: String?, productType: String?, resultCount: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackProductSearchedEvent($searchText, $productType, $resultCount, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackProductSearchedEvent(searchText, productType, resultCount, analyticsAttributeSet)

    }

    override fun trackProductSharedEvent(productName: String?, productId: String?, productType: String?, methodName: String, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackProductSharedEvent($productName, $productId, $productType, $methodName, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackProductSharedEvent(productName, productId, productType, methodName, analyticsAttributeSet)

    }

    override fun trackProductViewedEvent(productName: String?, productId: String?, productType: String?, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackProductViewedEvent($productName, $productId, $productType, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackProductViewedEvent(productName, productId, productType, analyticsAttributeSet)
    }
    override fun trackPurchaseEvent(productName: String?, productId: String?, productType: String?, productPrice: Long, analyticsAttributeSet: AnalyticsAttributeSet) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackPurchaseEvent($productName, $productId, $productType, $productPrice, ${Gson().toJson(analyticsAttributeSet.getAttributeMap())})"
        localyticsTracker?.trackPurchaseEvent(productName, productId, productType, productPrice, analyticsAttributeSet)
    }

    /**
     *  Called when any of the reward tile is interacted in the Scrolling List.
     * @param moduleTitle
     * @param rewardType
     * @param expiryDate
     * @param modulePosition
     * @param totalModuleDisplayed
     * @param redemptionFilter
     */
    fun trackRewardTileSelected(moduleTitle: String?, rewardType: String?, expiryDate: String?, modulePosition: String?,
                                totalModuleDisplayed: String?, redemptionFilter: String?) {
        // Sends the reward type under the Offer Type key, so reward and offer tile events share
        // the same key layout and differ only by event name.
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackRewardTileSelected($moduleTitle, $expiryDate, $modulePosition, $totalModuleDisplayed, $redemptionFilter)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Module Name", moduleTitle?:"null")
            analyticsAttributeSet.add("Offer Type", rewardType?:"null")
            analyticsAttributeSet.add("Expiry", expiryDate)
            analyticsAttributeSet.add("Module Position", modulePosition)
            analyticsAttributeSet.add("Total Modules Displayed", totalModuleDisplayed)
            if (!StringUtils.isEmpty(redemptionFilter)) {
                analyticsAttributeSet.add("Redemption Filter", redemptionFilter)
            }
            trackCustomEvent("Reward Tile Selected", analyticsAttributeSet)
        }

    fun trackScanPermissionForCamera(isGranted : Boolean) {
        // Maps granted to Accepted and anything else to Denied before the initialisation check.
        val preference = if (isGranted) "Accepted" else "Denied"
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackScanPermissionForCamera($preference)"
        val attributeSet = AnalyticsAttributeSet()
            attributeSet.add("Permissions for Camera", preference)
            trackCustomEvent("Camera Permissions for Scan", attributeSet)
        }

    /**
     * trackScanSelected
     * @param isCameraEnabled
     * @param Location
     */
    fun trackScanSelected(isCameraEnabled: Boolean, Location: String?) {
        // The camera flag is sent as the text True or False, not as a boolean.
        val cameraStatus = if (isCameraEnabled) "True" else "False"
            if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackScanSelected($Location, $cameraStatus)"
        val attributeSet = AnalyticsAttributeSet()
            attributeSet.add("Location", Location)
            attributeSet.add("Camera enabled", cameraStatus)
            trackCustomEvent("Wishlist Scan Selected", attributeSet)
        }

    /**
     * Forwards only to Localytics and records no breadcrumb.
     */
    override fun trackScreen(screen: String) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackScreen($screen)"
        localyticsTracker?.trackScreen(screen)
    }

    fun trackShopOnlineSelected(Location:String?) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackShopOnlineSelected($Location)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Location", Location)
            trackCustomEvent("Shop Online Selected", analyticsAttributeSet)
        }

    /**
     * The state string is forwarded unchanged to Localytics.
     */
    override fun trackUserState(state: String) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackUserState($state)"
        localyticsTracker?.trackUserState(state)

    }

    /**
     *  Tracks that the rewards card was selected.
     * @param Location - Module Name of the source
     */
    fun trackViewMyRewardsCardEvent(Location: String?) {
        if (!isTrackerInitialised()) {
                throw InstantiationError("AnalyticsTracker is not initialised!")
            }
        if (loggingEnabled) "trackViewMyRewardsCardEvent($Location)"
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Location", Location)
            trackCustomEvent("Rewards Card Selected", analyticsAttributeSet)
        }
    fun trackWebRetryFailure(location: String) {
        // Like tagAppLaunch, this relies on trackCustomEvent for the initialisation check.
        val analyticsAttributeSet = AnalyticsAttributeSet()
            analyticsAttributeSet.add("Location", location)
            trackCustomEvent("Web retry failure", analyticsAttributeSet)
        }

    /**
     * Clears the delay flag before asking Localytics to trigger, so any query of
     * localyticsShouldDelaySessionStartInAppMessages during or after the trigger returns false.
     * The delay cannot be restored afterwards.
     */
    fun triggerDelayedInAppMessagesForSessionStart() {
        delaySessionStartInAppMessages = false
        Localytics.triggerInAppMessagesForSessionStart()
    }

    companion object {
        private val TAG = AnalyticsTracker::class.java.simpleName
    }
}
