package rum

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's cumulative layout shift details of a view event (its device pixel ratio), under the name its parser uses. */
typealias DdCls = ViewEvent.DdCls
