package telemetry

import com.datadog.android.rum.model.LongTaskEvent

/** Datadog RUM's session of a long task event (its id, type and whether it has a replay). */
typealias LongTaskEventSession = LongTaskEvent.LongTaskEventSession
typealias LongTaskEventSessionType = LongTaskEvent.LongTaskEventSessionType
