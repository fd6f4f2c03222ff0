package app.rum

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's crash count of a view event, under the name its parsers use. */
typealias Crash = ViewEvent.Crash
