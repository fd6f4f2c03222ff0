package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's web vitals of a view (CLS, FCP, FID, INP, LCP, FBC), under the name its parser returns. */
typealias Performance = ViewEvent.Performance
