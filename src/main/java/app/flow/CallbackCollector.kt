package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a flow to a callback: kind 5 calls [callback] with nothing (the value only signals), any other
 * kind with the value.
 */
class CallbackCollector(private val callback: Function<Unit>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 5) (callback as () -> Unit)() else (callback as (Any?) -> Unit)(value)
    }
}
