package app.checkout3

import app.util.AnalyticsTracker

/** Where a tap was made. */
enum class Tap {
    NAVIGATION,
}

/** The onboarding's analytics events: taps and impressions, each sent under its [name]. */
sealed class LylAnalyticsEvent(val name: String, val attributes: Map<String, Any?> = emptyMap()) {
    sealed class Tap(name: String, attributes: Map<String, Any?> = emptyMap()) : LylAnalyticsEvent(name, attributes) {
        data object CreateAccount : Tap("tap_create_account")
        data class DeferCreateAccount(val tap: app.checkout3.Tap) :
            Tap("tap_defer_create_account", mapOf("tap_type" to tap.name.lowercase()))
    }

    sealed class Impression(name: String) : LylAnalyticsEvent(name) {
        data object CreateAccountSuccess : Impression("impression_create_account_success")
    }
}

/** Sends the onboarding's events to the app's analytics. */
class LylAnalyticsEventBus {
    fun sendEvent(event: LylAnalyticsEvent) = AnalyticsTracker.trackEvent(this, event.name, event.attributes)
}
