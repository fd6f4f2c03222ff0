package ne

import com.datadog.android.rum.model.ResourceEvent

/** A RUM resource event's view (Datadog's `ResourceEvent.ResourceEventView`: id, referrer, URL, name), under the coded name its parser returns. */
typealias r1_2 = ResourceEvent.ResourceEventView
