package airship

import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import tracking.AnalyticsProvider

/**
 * The app's analytics on the push service (the dependency modules' provider of type AIRSHIP): an event is Airship's
 * custom event, its attributes the event's properties; a screen view is Airship's screen tracking.
 */
class AirshipProvider : AnalyticsProvider {
    override fun trackEvent(name: String, attributes: Map<String, Any?>) {
        CustomEvent.newBuilder(name)
            .setProperties(JsonMap(attributes.filterValues { it != null }.mapValues { JsonValue.wrapOpt(it.value) }))
            .build()
            .track()
    }

    override fun trackScreenView(name: String, attributes: Map<String, Any?>) {
        UAirship.shared().analytics.trackScreen(name)
    }
}
