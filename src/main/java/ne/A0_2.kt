package ne

import com.datadog.android.rum.model.LongTaskEvent

/** Datadog RUM's internal attributes of a long task event (session, configuration, SDK, discarded, profiling), under the coded name its parser returns. */
typealias A0_2 = LongTaskEvent.Dd
