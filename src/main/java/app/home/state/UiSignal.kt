package app.home.state

/** A one-off signal from the member's home to its screen (a view effect): none yet, or the content failed to load. */
typealias UiSignal = ViewEffect

val NoSignal: ViewEffect get() = ViewEffect.None

object LoadFailedSignal : ViewEffect()
