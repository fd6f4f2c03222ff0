package ne

import com.datadog.android.rum.model.ViewEvent

/** Datadog RUM's previous rectangle of a layout shift's target (x, y, width, height), under its parser's coded name. */
typealias h2_2 = ViewEvent.PreviousRect
