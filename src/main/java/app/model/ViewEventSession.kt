package app.model

import com.datadog.android.rum.model.ViewEvent

/** A RUM view's session (its id, kind and replay flags), as Datadog's view event holds it. */
typealias ViewEventSession = ViewEvent.ViewEventSession

/** The kind of a RUM view's session (a user's, a synthetic test's, a CI test's). */
typealias LoadingType = ViewEvent.ViewEventSessionType
