package app.network

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's synthetics test attributes of a view (its test and result ids, and whether it was injected). */
typealias Synthetics = ViewEvent.Synthetics
