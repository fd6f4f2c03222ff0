package app.binding

import app.events.EventSource

/**
 * One listener's hold on an [EventSource]: while active (and not stopped) [update] keeps it attached
 * to the source, at its [priority]; [stop] detaches it for good.
 */
class EventSourceBinding(val source: EventSource, private var active: Boolean, val priority: Int) {
    var isStopped = false
        private set

    val isActive: Boolean get() = active && !isStopped

    fun setActive(active: Boolean) {
        this.active = active
        update()
    }

    fun update() {
        if (isActive) source.attach(this) else source.detach(this)
    }

    fun stop() {
        isStopped = true
        source.detach(this)
    }
}
