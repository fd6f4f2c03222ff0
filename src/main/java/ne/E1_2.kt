package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's SDK sampling configuration of a view, under its parser's coded name. */
typealias E1_2 = ViewEvent.Configuration
