// Stand-in for the Localytics SDK's messaging listener adapter: by default in-app messages are
// shown and not held back at session start.
package com.localytics.androidx

open class MessagingListenerV2Adapter {
    open fun localyticsShouldDelaySessionStartInAppMessages(): Boolean = false
    open fun localyticsShouldShowInAppMessage(campaign: InAppCampaign): Boolean = true
}
