package app.model

import com.datadog.android.rum.model.ViewEvent

/** A RUM view's long tasks (how many), as Datadog's view event holds them. */
typealias LongTask = ViewEvent.LongTask
