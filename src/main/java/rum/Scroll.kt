package rum

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's scroll depth of a view (its deepest scroll and the tallest scroll height, with their times). */
typealias Scroll = ViewEvent.Scroll
