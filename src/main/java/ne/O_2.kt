package ne

import com.datadog.android.rum.model.ErrorEvent

/** A RUM event's cellular network (Datadog's `Cellular`: technology and carrier name), under the coded name its parser returns. */
typealias O_2 = ErrorEvent.Cellular
