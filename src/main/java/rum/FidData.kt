package rum

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's first input delay of a view (its duration, when it happened and its target). */
typealias FidData = ViewEvent.Fid
