package builders

import com.adobe.marketing.mobile.Event

/** The event builder under the name its callers use. */
typealias Adapter = Event.Builder
