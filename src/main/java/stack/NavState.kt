package stack

import app.component3.CreatedEvent

/** A stack of children: the active one and those behind it, oldest first. */
data class NavState(val active: CreatedEvent, val backStack: List<CreatedEvent>) {
    val items: List<CreatedEvent> get() = backStack + active
}
