package app.flow3

/**
 * A screen's state holder under the name and shape its compiled callers use (shop/LoadListCoroutine, the store
 * picker's zip code search): the current [value], set under [lock]; a change is handed to the subscribers by one
 * dispatcher at a time ([dispatching]), which delivers the latest value until it stops changing.
 */
open class StateFlowBase(initial: Any) {
    @JvmField val lock = Any()
    @JvmField var value: Any = initial
    @JvmField var dispatching = false
    private val subscribers = ArrayList<(Any) -> Unit>()

    fun getValue(): Any = synchronized(lock) { value }

    fun setValue(newValue: Any) {
        synchronized(lock) {
            value = newValue
            if (dispatching) return
            dispatching = true
        }
        dispatchToSubscribers(this)
    }

    /** Hands each value to [observer], the current one first. */
    fun subscribe(observer: (Any) -> Unit) {
        synchronized(lock) { subscribers += observer }
        observer(getValue())
    }

    companion object {
        /** Delivers [holder]'s value to its subscribers, again while it changed meanwhile; then clears [dispatching]. */
        @JvmStatic
        fun dispatchToSubscribers(holder: StateFlowBase) {
            var delivered: Any? = null
            while (true) {
                val (current, observers) = synchronized(holder.lock) {
                    if (delivered != null && holder.value === delivered) {
                        holder.dispatching = false
                        return
                    }
                    holder.value to holder.subscribers.toList()
                }
                observers.forEach { it(current) }
                delivered = current
            }
        }
    }
}
