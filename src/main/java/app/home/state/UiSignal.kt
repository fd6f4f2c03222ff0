package app.home.state

/** A one-off signal from the member's home to its screen: none yet, or the content failed to load. */
sealed class UiSignal

object NoSignal : UiSignal()

object LoadFailedSignal : UiSignal()
