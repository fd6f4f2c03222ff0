/*
 * Holds one created child, or null when the slot is empty.
 */
package app.util2

import app.component3.CreatedEvent

internal data class ChildSlot<out C : Any>(val child: CreatedEvent<C>?)
