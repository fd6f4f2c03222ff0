package app.birthday

import buttons.ButtonState

/** A button's state while its action runs: it shows a spinner and takes no taps. */
object ButtonLoading : ButtonState() {
    override fun isEnabled(): Boolean = false
}
