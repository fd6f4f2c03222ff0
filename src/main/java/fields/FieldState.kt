package fields

/** A field's state; `app.birthday.InactiveState` is its inactive one. */
abstract class FieldState
