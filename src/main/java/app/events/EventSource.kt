package app.events

import app.binding.EventSourceBinding

/**
 * A source of events with bindings that listen to it while they are active; the active binding with
 * the highest priority (the latest bound among equals) is the one that takes an event.
 */
open class EventSource {
    private val activeBindings = ArrayList<EventSourceBinding>()

    /** The binding that takes the next event, or null when none is active. */
    val currentBinding: EventSourceBinding?
        get() = activeBindings.asReversed().maxWithOrNull(compareBy { it.priority })

    internal fun attach(binding: EventSourceBinding) {
        if (binding !in activeBindings) activeBindings.add(binding)
    }

    internal fun detach(binding: EventSourceBinding) {
        activeBindings.remove(binding)
    }
}
