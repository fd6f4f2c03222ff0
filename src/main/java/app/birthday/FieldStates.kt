package app.birthday

import fields.FieldState

/** A field surface's focused state: its selected border and text. */
object FilledFieldState : FieldState()

/** A field surface's active, unfocused state: its active border. */
object OutlinedFieldState : FieldState()
