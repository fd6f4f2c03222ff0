package stack

import app.component3.CreatedEvent

/** A navigation stack's entry as a value holder gives it: its created child. */
class StackEntry(val data: CreatedEvent)
