package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's cumulative layout shift of a view (score, time, target and rectangles), under its parser's coded name. */
typealias f2_2 = ViewEvent.PerformanceCls
