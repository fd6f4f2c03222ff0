package buttons

/** A button's state, as its states `app.birthday.EnabledMode` (pressed or not) and `DisabledMode` report it. */
abstract class ButtonState {
    abstract fun isEnabled(): Boolean
}
