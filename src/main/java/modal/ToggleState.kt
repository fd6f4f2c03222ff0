package modal

/** A switch's state as the settings toggles hold it: on or off. */
sealed class ToggleState

object ToggleOn : ToggleState()

object ToggleOff : ToggleState()
