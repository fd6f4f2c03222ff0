package model

/** A view's first contentful paint as a RUM view event gives it (Datadog's `ViewEvent.Fcp`): its time in nanoseconds. */
typealias Fcp = com.datadog.android.rum.model.ViewEvent.Fcp
