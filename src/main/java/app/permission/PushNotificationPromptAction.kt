/*
 * Handles the user's answer to the push notification prompt. It marks the prompt as shown in
 * preferences, logs an analytics event with the chosen button label, and then tells the owner the
 * step is complete.
 */
package app.permission

import app.checkout2.ScreenComponentDelegate
import app.util.AnalyticsTracker
import com.squareup.picasso.r_2

class PushNotificationPromptAction(
    private val owner: ScreenComponentDelegate,
    private val allow: Boolean
) {
    suspend operator fun invoke() {
        val store = owner.store
        store.preferences.putBoolean("com.bathandbodyworks.PushNotificationDisplayStatusKey", true)
        val action = if (allow) "Allow" else "Don't Allow"
        AnalyticsTracker.trackEvent(
            owner,
            "Notification Allow",
            r_2.s("CTA_Button", action, "Destination_Link", "geolocations screen")
        )
        owner.onComplete()
    }
}
