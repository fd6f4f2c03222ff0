package model

/** A thread of a crash report as a RUM error event gives it (Datadog's `ErrorEvent.Thread`: name, crashed, stack, state). */
typealias Thread = com.datadog.android.rum.model.ErrorEvent.Thread
